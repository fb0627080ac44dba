// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

/** The hook at the end of a cast fishing line. */
public class FishHook extends Projectile {

    public FishHook(Location location, ProjectileSource shooter) {
        super(location, shooter);
    }
}
