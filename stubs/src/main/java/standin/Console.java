// Stand-in for a Minecraft server's console, written for this project; not part of any real server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Egg;
import org.bukkit.entity.FishHook;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

/** The server's start: loads plugins/*.jar, then runs each line of standard input until "stop" or its end. */
public class Console {

    private final Server server;

    public Console(Server server) {
        this.server = server;
    }

    public static void main(String[] args) throws IOException {
        Server server = new Server(new File("plugins"),
                new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        server.loadPlugins();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        Console console = new Console(server);
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            console.handle(line);
        }
        server.disablePlugins();
    }

    /** Runs one console line; a line that cannot run prints why. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                case "join" -> server.join(words[1], words.length > 2 && words[2].equals("op"));
                case "as" -> server.dispatchCommand(player(words[1]), line.trim().split("\\s+", 3)[2]);
                case "hold" -> player(words[1]).getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
                case "tp" -> player(words[1]).teleport(location(words));
                case "rightclick" -> server.getPluginManager().callEvent(
                        new PlayerInteractEvent(player(words[1]), Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND));
                case "fish" -> server.getPluginManager().callEvent(new PlayerFishEvent(player(words[1]),
                        new FishHook(location(words), player(words[1])), PlayerFishEvent.State.REEL_IN));
                case "fall" -> {
                    EntityDamageEvent fall = new EntityDamageEvent(player(words[1]), EntityDamageEvent.DamageCause.FALL);
                    server.getPluginManager().callEvent(fall);
                    server.print(words[1], fall.isCancelled() ? "fall damage cancelled" : "fall damage taken");
                }
                case "throw" -> throwHeld(player(words[1]), player(words[2]));
                default -> server.dispatchCommand(server.getConsoleSender(), line);
            }
        } catch (RuntimeException e) {
            server.print("Server", "cannot run '" + line.trim() + "': " + e);
        }
    }

    private Player player(String name) {
        Player player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private static Location location(String[] words) {
        return new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
    }

    /**
     * Launches an egg or snowball after the held item; unless a listener cancels the launch, one held
     * item is used up and the projectile hits the target where it stands.
     */
    private void throwHeld(Player thrower, Player target) {
        ItemStack held = thrower.getItemInHand();
        Projectile projectile = held.getType() == Material.EGG ? new Egg(thrower.getLocation(), thrower)
                : held.getType() == Material.SNOWBALL ? new Snowball(thrower.getLocation(), thrower) : null;
        if (projectile == null) {
            throw new IllegalArgumentException(thrower.getName() + " holds no egg or snowball");
        }
        ProjectileLaunchEvent launch = new ProjectileLaunchEvent(projectile);
        server.getPluginManager().callEvent(launch);
        if (launch.isCancelled()) {
            server.print("Server", "the throw is cancelled");
            return;
        }
        ItemStack one = new ItemStack(held.getType());
        one.setItemMeta(held.getItemMeta());
        thrower.getInventory().removeItem(one);
        projectile.teleport(target.getLocation());
        server.getPluginManager().callEvent(new EntityDamageByEntityEvent(projectile, target,
                EntityDamageEvent.DamageCause.PROJECTILE));
    }
}
