// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.command;

/** Who runs a command: the console or a player. */
public interface CommandSender {

    boolean hasPermission(String permission);

    void sendMessage(String message);
}
