// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.potion;

/** An effect with its length in ticks (20 a second) and its amplifier (level minus one). */
public class PotionEffect {

    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public String toString() {
        return type + " " + duration + " " + amplifier;
    }
}
