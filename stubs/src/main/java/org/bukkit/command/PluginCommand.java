// Stand-in, not the real Bukkit API: only the members MagicEars and the stand-in server call.
package org.bukkit.command;

public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; when it returns false, the sender gets the usage lines, as on a server. */
    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // Skips the permission test Bukkit makes first.
        boolean success = executor != null && executor.onCommand(sender, this, commandLabel, args);
        if (!success) {
            for (String line : usageMessage.replace("<command>", commandLabel).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return success;
    }
}
