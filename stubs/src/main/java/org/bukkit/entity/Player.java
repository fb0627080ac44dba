// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

/** An online player; the server prints each change to them as a line "[name] ...". */
public class Player extends Entity implements CommandSender, ProjectileSource {

    private final Server server;
    private final String name;
    private final boolean op;
    private final PlayerInventory inventory = new PlayerInventory(this);

    public Player(Server server, String name, boolean op, Location location) {
        super(location);
        this.server = server;
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    /** An operator holds every permission, any other player none. */
    @Override
    public boolean hasPermission(String permission) {
        // Bukkit's own also weighs each permission's declared default: true, false, op or not op.
        return op;
    }

    @Override
    public void sendMessage(String message) {
        server.print(name, "message: " + message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInMainHand();
    }

    public void addPotionEffect(PotionEffect effect) {
        server.print(name, "effect " + effect);
    }

    public void setVelocity(Vector velocity) {
        server.print(name, "velocity " + velocity);
    }

    @Override
    public void teleport(Location location) {
        super.teleport(location);
        server.print(name, "teleport " + location);
    }
}
