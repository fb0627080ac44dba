// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit;

import org.bukkit.util.Vector;

/** A position in the one world of the stand-in server. */
public class Location {

    private double x;
    private double y;
    private double z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Subtracts the other location from this one, in place, and returns this one. */
    public Location subtract(Location other) {
        x -= other.x;
        y -= other.y;
        z -= other.z;
        return this;
    }

    public Vector toVector() {
        return new Vector(x, y, z);
    }

    @Override
    public Location clone() {
        return new Location(x, y, z);
    }

    @Override
    public String toString() {
        // Bukkit's own also prints world, pitch and yaw.
        return x + " " + y + " " + z;
    }
}
