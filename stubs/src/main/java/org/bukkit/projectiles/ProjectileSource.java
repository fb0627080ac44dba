// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.projectiles;

/** Whatever can shoot a projectile. */
public interface ProjectileSource {
}
