// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.event;

/** An event that a listener can stop from taking effect. */
public interface Cancellable {

    boolean isCancelled();

    void setCancelled(boolean cancel);
}
