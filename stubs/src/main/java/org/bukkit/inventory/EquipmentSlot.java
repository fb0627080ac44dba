// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.inventory;

/** The hand that an interaction comes from. */
public enum EquipmentSlot {
    /**
     * Only HAND here; Bukkit's enum also has OFF_HAND and the armour slots.
     */
    HAND
}
