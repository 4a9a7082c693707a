// Stand-in, not the real Bukkit API: only the members MagicEars and the stand-in server call.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String name);
}
