// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.entity;

import org.bukkit.Location;

/** Anything in the world with a location. */
public class Entity {

    private Location location;

    public Entity(Location location) {
        this.location = location.clone();
    }

    /** A copy of the location, so changing it moves nothing. */
    public Location getLocation() {
        return location.clone();
    }

    public void teleport(Location location) {
        this.location = location.clone();
    }
}
