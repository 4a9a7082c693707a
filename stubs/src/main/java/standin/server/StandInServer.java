// Stand-in, not a real Bukkit server: a console server that loads one plug-in jar through its
// plugin.yml, runs the scheduler at 20 ticks a second and reads console lines from standard input.
package standin.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final StandInScheduler scheduler = new StandInScheduler();
    private final JavaPlugin plugin;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    /** Loads the plug-in jar (or classes folder), gives it the commands its plugin.yml declares and enables it. */
    @SuppressWarnings("unchecked")
    public StandInServer(File pluginFile) throws Exception {
        Bukkit.setServer(this);
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        if (declared != null) {
            for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
                PluginCommand command = new PluginCommand(entry.getKey());
                if (entry.getValue() != null && entry.getValue().get("usage") != null) {
                    command.setUsage(entry.getValue().get("usage").toString());
                }
                commands.put(entry.getKey().toLowerCase(), command);
            }
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    /** Runs one console line; returns false once the server has stopped. */
    public boolean handle(String line) {
        String[] words = line.trim().split(" ", 3);
        try {
            switch (words[0]) {
                case "":
                    break;
                case "join":
                    players.put(words[1].toLowerCase(), new StandInPlayer(words[1]));
                    break;
                case "op":
                    players.get(words[1].toLowerCase()).op = true;
                    break;
                case "sudo":
                    dispatch(players.get(words[1].toLowerCase()), words[2].substring(1));
                    break;
                case "inv":
                    players.get(words[1].toLowerCase()).printInventory();
                    break;
                case "stop":
                    plugin.onDisable();
                    return false;
                default:
                    dispatch(console, line.trim());
            }
        } catch (RuntimeException e) {
            System.out.println("Cannot run '" + line + "': " + e);
        }
        return true;
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
            System.out.println("[WARN] Command '" + commandLine + "' failed: " + e);
        }
    }

    public void tick() {
        scheduler.tick();
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // The stand-in fires no events, so there is nothing to deliver to a listener.
    }

    /**
     * Matches only the whole name, ignoring case, whereas Bukkit's getPlayer also returns an
     * online player whose name starts with the given text.
     */
    @Override
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    @Override
    public StandInScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** Usage: java -jar bukkit-standin-1.0.jar plugin.jar */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        StandInServer server = new StandInServer(new File(args[0]));
        System.out.println();
        System.out.println("Ready: join <name>, op <name>, sudo <name> /<command>, inv <name>, stop, or a console command");
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (Exception e) {
                System.out.println("Console closed: " + e);
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        long nextTick = System.nanoTime();
        while (true) {
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                if (!server.handle(line)) {
                    System.out.println();
                    return;
                }
            }
            server.tick();
            nextTick += 50_000_000L;
            Thread.sleep(Math.max(0, (nextTick - System.nanoTime()) / 1_000_000L));
        }
    }
}
