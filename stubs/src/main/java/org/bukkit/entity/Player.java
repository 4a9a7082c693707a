// Stand-in, not the real Bukkit API: only the members MagicEars and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {

    PlayerInventory getInventory();
}
