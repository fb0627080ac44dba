// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

/** A thrown egg. */
public class Egg extends Projectile {

    public Egg(Location location, ProjectileSource shooter) {
        super(location, shooter);
    }
}
