// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit;

import org.bukkit.entity.Player;

/** Static access to the running stand-in server. */
public final class Bukkit {

    static Server server;

    private Bukkit() {
    }

    /** The online player of that name, case ignored, or null. */
    public static Player getPlayer(String name) {
        // Bukkit's own also matches a name prefix.
        return server.getPlayer(name);
    }
}
