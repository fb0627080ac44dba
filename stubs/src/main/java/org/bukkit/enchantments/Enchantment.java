// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.enchantments;

/** The enchantments that this project puts on its items. */
public enum Enchantment {
    DURABILITY
}
