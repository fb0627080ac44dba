// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.event;

/** A class whose @EventHandler methods receive events once registered. */
public interface Listener {
}
