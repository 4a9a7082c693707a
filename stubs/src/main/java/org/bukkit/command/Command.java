// Stand-in, not the real Bukkit API: only the members MagicEars and the stand-in server call.
package org.bukkit.command;

public abstract class Command {
    private final String name;
    protected String usageMessage;

    protected Command(String name) {
        this.name = name;
        this.usageMessage = "/" + name;
    }

    public String getName() {
        return name;
    }

    public Command setUsage(String usage) {
        this.usageMessage = usage;
        return this;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
