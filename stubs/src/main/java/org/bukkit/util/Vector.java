// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.util;

/** A direction and speed, as given to Player.setVelocity. */
public class Vector {

    private double x;
    private double y;
    private double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Multiplies each part by m, in place, and returns this vector. */
    public Vector multiply(double m) {
        x *= m;
        y *= m;
        z *= m;
        return this;
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
