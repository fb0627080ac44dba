// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.event;

/** Something that happens on the server and is handed to the listeners. */
public abstract class Event {
}
