// Stand-in for the Bukkit API, written for this project from its calls; not Bukkit's own code.
package org.bukkit.command;

/** A command that a plug-in declares in its plugin.yml, with its usage text and its executor. */
public class Command {

    private final String usage;
    private CommandExecutor executor;

    public Command(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    /**
     * Bukkit's own Command has no executor; PluginCommand has.
     */
    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
