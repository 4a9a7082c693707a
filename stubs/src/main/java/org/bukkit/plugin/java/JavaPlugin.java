// Stand-in, not the real Bukkit API: only the members MagicEars and the stand-in server call.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private static final Map<Class<?>, JavaPlugin> PLUGINS = new HashMap<>();

    public JavaPlugin() {
        PLUGINS.put(getClass(), this);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return Bukkit.getServer().getPluginCommand(name);
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        // Null if none was built; Bukkit throws.
        return clazz.cast(PLUGINS.get(clazz));
    }
}
