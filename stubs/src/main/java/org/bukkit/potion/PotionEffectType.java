// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.potion;

/** The potion effects that this project gives. */
public enum PotionEffectType {
    SPEED,
    SLOW,
    INCREASE_DAMAGE,
    REGENERATION,
    DAMAGE_RESISTANCE,
    WEAKNESS,
    ABSORPTION,
    BLINDNESS,
    POISON,
    CONFUSION
}
