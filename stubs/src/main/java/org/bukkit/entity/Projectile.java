// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

/** A thrown or shot entity, and who shot it. */
public abstract class Projectile extends Entity {

    private final ProjectileSource shooter;

    protected Projectile(Location location, ProjectileSource shooter) {
        super(location);
        this.shooter = shooter;
    }

    public ProjectileSource getShooter() {
        return shooter;
    }
}
