// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** A stack of items of one type and one meta. */
public class ItemStack {

    private final Material type;
    private ItemMeta meta = new ItemMeta();
    int amount = 1;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /** A copy of the meta: changes to it count only once given back to setItemMeta. */
    public ItemMeta getItemMeta() {
        // Gives meta even for AIR; Bukkit gives null.
        return meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
    }

    /** The same type and meta, whatever the amounts. */
    boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && meta.equals(other.meta);
    }
}
