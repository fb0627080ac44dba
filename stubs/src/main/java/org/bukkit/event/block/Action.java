// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.event.block;

/** What kind of click an interaction is. */
public enum Action {
    RIGHT_CLICK_AIR,
    RIGHT_CLICK_BLOCK
}
