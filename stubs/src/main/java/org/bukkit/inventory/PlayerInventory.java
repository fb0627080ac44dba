// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;

/** A player's 36 slots, one of them held in the main hand. */
public class PlayerInventory {

    private final ItemStack[] slots = new ItemStack[36];
    private final Player owner;
    private int heldSlot;

    public PlayerInventory(Player owner) {
        this.owner = owner;
    }

    /**
     * No range check here; Bukkit throws unless slot is 0 to 8.
     */
    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }

    /** The held stack, or a stack of AIR when the slot is empty. */
    public ItemStack getItemInMainHand() {
        return slots[heldSlot] == null ? new ItemStack(Material.AIR) : slots[heldSlot];
    }

    /** Puts each item onto stacks of the same item first, then into empty slots; what finds no room is lost. */
    public void addItem(ItemStack... items) {
        // Leftovers are dropped; Bukkit's addItem returns them in a map.
        for (ItemStack item : items) {
            int left = item.amount;
            for (int pass = 0; pass < 2; pass++) {
                for (int i = 0; i < slots.length && left > 0; i++) {
                    if (pass == 0 ? item.isSimilar(slots[i]) : slots[i] == null) {
                        if (slots[i] == null) {
                            slots[i] = new ItemStack(item.getType());
                            slots[i].setItemMeta(item.getItemMeta());
                            slots[i].amount = 0;
                        }
                        int moved = Math.min(left, item.getType().getMaxStackSize() - slots[i].amount);
                        slots[i].amount += moved;
                        left -= moved;
                    }
                }
            }
            owner.getServer().print(owner.getName(), "+" + (item.amount - left) + " " + item.getType());
        }
    }

    /** Takes each item's amount from the stacks of the same item, as far as there are any. */
    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) {
            int left = item.amount;
            for (int i = 0; i < slots.length && left > 0; i++) {
                if (item.isSimilar(slots[i])) {
                    int taken = Math.min(left, slots[i].amount);
                    slots[i].amount -= taken;
                    left -= taken;
                    if (slots[i].amount == 0) {
                        slots[i] = null;
                    }
                }
            }
            owner.getServer().print(owner.getName(), "-" + (item.amount - left) + " " + item.getType());
        }
    }
}
