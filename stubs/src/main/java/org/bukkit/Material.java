// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit;

/** The item types that this project's config.yml and code name, with how many fit in one stack. */
public enum Material {
    AIR(0),
    SUGAR(64),
    FISHING_ROD(1),
    GOLD_INGOT(64),
    PAPER(64),
    BLAZE_POWDER(64),
    EGG(16),
    SNOWBALL(16),
    IRON_INGOT(64);

    private final int maxStackSize;

    Material(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }
}
