// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** An entity is about to take damage from another, such as a projectile that hits it. */
public class EntityDamageByEntityEvent extends EntityDamageEvent {

    private final Entity damager;

    public EntityDamageByEntityEvent(Entity damager, Entity damagee, DamageCause cause) {
        super(damagee, cause);
        this.damager = damager;
    }

    public Entity getDamager() {
        return damager;
    }
}
