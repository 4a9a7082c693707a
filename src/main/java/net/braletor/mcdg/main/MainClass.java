/*
 * Bukkit plugin entry point: enabling logs a message, registers this plugin as its own event
 * listener and binds the "magicears" command to a MagicEarsCommands executor; disabling only logs.
 */
package net.braletor.mcdg.main;

import net.braletor.mcd.commands.MagicEarsCommands;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin implements Listener {

    public void onEnable() {
        System.out.print("[GWTS] §eGlow Plugin (Created By ExampleDev) was enabled!");

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(this, this);

        // Bukkit returns null here unless plugin.yml declares this command, so enabling would fail
        // with an exception.
        getCommand("magicears").setExecutor(new MagicEarsCommands());
    }

    public void onDisable() {
        System.out.print("[GWTS] §eGlow Plugin (Created By ExampleDev) was disabled!");

    }

}
