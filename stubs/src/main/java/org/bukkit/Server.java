// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** The host: loads plug-ins, keeps the online players, runs commands and prints what happens. */
public class Server {

    private final File pluginsFolder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager(this);
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public boolean hasPermission(String permission) {
            return true;
        }

        @Override
        public void sendMessage(String message) {
            print("Console", "message: " + message);
        }
    };

    public Server(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
        Bukkit.server = this;
    }

    /** Prints one line "[who] text", colour codes left out. */
    public void print(String who, String text) {
        out.println("[" + who + "] " + text.replaceAll("\u00A7.", ""));
    }

    /** Enables each jar of the plugins folder. */
    public void loadPlugins() {
        File[] jars = pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            try {
                enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader()));
            } catch (Exception e) {
                print("Server", "error: could not load " + jar.getName() + ": " + e);
            }
        }
    }

    /**
     * Enables the plug-in whose plugin.yml the class loader holds: declares its commands, creates its
     * main class with the data folder plugins/<name>/ and calls onEnable.
     */
    @SuppressWarnings("unchecked")
    public void enable(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
        declared.forEach((name, entry) -> commands.put(name, new Command(String.valueOf(entry.get("usage")))));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        print("Server", "enabling " + description.get("name") + " " + description.get("version"));
        plugin.onEnable();
        plugins.add(plugin);
    }

    public void disablePlugins() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
        print("Server", "plug-ins disabled, stopping");
    }

    /** Runs a command line for the sender: its usage when the executor returns false, an error line when it throws. */
    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return;
        }
        try {
            if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                // Sent as is, even "null" when plugin.yml gives none; Bukkit's own puts the label
                // in for <command>, splits lines and skips an empty usage.
                sender.sendMessage(command.getUsage());
            }
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while running " + line + ": " + e);
        }
    }

    /** A player comes online at 0 64 0; an operator holds every permission. */
    public Player join(String name, boolean op) {
        Player player = new Player(this, name, op, new Location(0, 64, 0));
        players.put(name.toLowerCase(), player);
        print("Server", name + " joined");
        return player;
    }

    public Player getPlayer(String name) {
        // Exact name only, case ignored; Bukkit's own also matches a name prefix.
        return players.get(name.toLowerCase());
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }
}
