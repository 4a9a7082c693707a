/*
 * Handles the magicears command, which puts coloured leather helmets named MagicEars on online
 * players. A single onCommand runs a long series of separate if blocks rather than an else-if
 * chain, so each block is tested on every call and acts only when the sender type, the argument
 * count and the argument words all match. Players get only the help text, and every other form
 * needs a non-player sender such as the console or a command block. A fade starts a repeating
 * BukkitRunnable that holds its own colour fields, steps them on each run and repaints every worn
 * helmet, until it reaches its end colour or reset cancels all of the plugin's tasks.
 */
package net.braletor.mcd.commands;

import java.util.Arrays;

import net.braletor.mcdg.main.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Declares no fields, so nothing is shared between calls here; all state lives in the locals of
 * onCommand and in the fields of the timers it schedules, and those timers keep running after the
 * call returns.
 */
public class MagicEarsCommands implements Listener, CommandExecutor {

    /**
     * Every path returns false, which makes Bukkit also send the usage text registered for the
     * command. Argument words are compared with equalsIgnoreCase, so AUTO and auto behave alike.
     * Because the blocks are not chained, a call that matches no block simply falls through to the
     * final return without any message of its own.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only a player who gives no arguments is handled here. A player who gives arguments
        // matches no block below, because each of them requires a non-player sender, so that
        // player gets only the usage text from the final return false.
        if (cmd.getName().equalsIgnoreCase("magicears")) {
            if (sender instanceof Player) {
                if (args.length == 0) {
                    // This permission node gates the help text; a player without it sees the
                    // refusal message and nothing else.
                    if (!sender.hasPermission("me.enhance.hats")) {
                        sender.sendMessage("§cYou do not have permission to execute this command!");
                        return false;
                    } else {
                        // Each form listed here is served only to non-player senders by the checks
                        // below, matching the heading of this help text.
                        sender.sendMessage("§bMagicEars - Commands (CMD BLOCKS OR CONSOLE)");
                        sender.sendMessage("§7/magicears auto - Runs a fade through of all the colors!");
                        sender.sendMessage("§7/magicears <startcolor> <tocolor> - Fades from the 'startcolor' to the 'tocolor'!");
                        sender.sendMessage("§7/magicears <red> <green> <blue> - Set all hats to a specific RGB color setting!");
                        sender.sendMessage("§7/magicears reset - Reset all MagicEars!");
                        sender.sendMessage("§7/magicears give <player>  - Give a player some MagicEars (sets to helmet)!");
                        sender.sendMessage("§bMade by SampleAuthor!");
                        return false;
                    }
                }
            }
        }
        // 'give <player>' equips one named player with a MagicEars helmet. No colour is set on
        // this meta, so the helmet keeps the default leather colour until a later colour form
        // repaints it. The helmet slot is overwritten directly by setHelmet.
        if (cmd.getName().equalsIgnoreCase("magicears")) {
            if (!(sender instanceof Player)) {
                if (args.length == 2) {
                    if (args[0].equalsIgnoreCase("give")) {
                        // Bukkit.getPlayer searches the players who are online, so an offline or
                        // unknown name yields null and the check below then does nothing, with no
                        // message sent back to the sender.
                        Player p = Bukkit.getPlayer(args[1]);
                        ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                        LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                        whitem.setDisplayName("§aMagicEars");
                        whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                        white.setItemMeta(whitem);
                        if (p != null) {
                            p.getInventory().setHelmet(white);
                        }
                    }
                }
            }
        }
        // 'auto' fades every worn helmet from red through green and blue and back to red. The
        // stack and meta built here are captured by the timer, which recolours and reapplies this
        // same pair on every run instead of building new ones.
        if (cmd.getName().equalsIgnoreCase("magicears")) {
            if (!(sender instanceof Player)) {
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("auto")) {
                        ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                        LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                        whitem.setDisplayName("§aMagicEars");
                        whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));


                        // The anonymous timer keeps its colour in its own fields, so each started
                        // fade has separate state. Nothing in this block stops an earlier fade, so
                        // starting a second one leaves both writing to the same helmets; only the
                        // reset form cancels running timers.
                        new BukkitRunnable() {
                            // Boxed Integer channels plus s, the phase name: the red phase moves
                            // red into green, the green phase moves green into blue, and the blue
                            // phase moves blue back into red. Each phase lasts 255 runs, so the
                            // whole fade takes 765 runs.
                            Integer r = 255;
                            Integer g = 0;
                            Integer b = 0;
                            String s = "red";

                            public void run() {
                                // The step is made before the repaint, so the first run already
                                // paints 254/1/0 and the start colour 255/0/0 is never painted by
                                // this timer at the beginning.
                                if (s.equals("red")) {
                                    r = r - 1;
                                    g = g + 1;
                                    // equals compares the boxed values by number. With == the test
                                    // would compare Integer references, and 255 lies outside the
                                    // small range Java caches, so a reference test could fail even
                                    // when the numbers match.
                                    if (r.equals(0) && g.equals(255)) {
                                        // After 255 runs r is 0 and g is 255; r plus g stays 255
                                        // on every run of this phase, and switching s makes the
                                        // next run enter the green phase.
                                        s = "green";
                                    }
                                } else if (s.equals("green")) {
                                    g = g - 1;
                                    b = b + 1;
                                    if (g.equals(0) && b.equals(255)) {
                                        s = "blue";
                                    }
                                } else if (s.equals("blue")) {
                                    b = b - 1;
                                    r = r + 1;
                                    // At the end of the blue phase the channels are back at
                                    // 255/0/0, the colour the red phase started from, which closes
                                    // the cycle.
                                    if (b.equals(0) && r.equals(255)) {
                                        // cancel stops only later runs. This run still carries on
                                        // to the loop below, so the final 255/0/0 is painted on
                                        // the helmets before the timer ends.
                                        cancel();
                                    }
                                }
                                // Each online player whose helmet slot is not null gets the shared
                                // stack, whatever item was in that slot before; players with an
                                // empty helmet slot are skipped.
                                for (Player p : Bukkit.getOnlinePlayers()) {
                                    if (p.getInventory().getHelmet() != null) {
                                        // The colour is written into the single captured meta and
                                        // applied to the single captured stack for each player in
                                        // turn. The channels do not change inside the loop, so all
                                        // players receive the same colour on a given run.
                                        whitem.setColor(Color.fromRGB(r, g, b));
                                        white.setItemMeta(whitem);
                                        p.getInventory().setHelmet(white);
                                    }
                                }
                            }
                        }.runTaskTimer(JavaPlugin.getPlugin(MainClass.class), 0, 0).getTaskId();

                    }
                }
            }
        }

        // 'red green' runs the red phase of 'auto' from 255/0/0 to 0/255/0 over 255 runs, then
        // lowers green alone for 75 more runs until it reaches 180. It ends on 0/180/0 after 330
        // runs, the same colour the single-argument 'green' form sets.
        if (cmd.getName().equalsIgnoreCase("magicears")) {
            if (!(sender instanceof Player)) {
                if (args.length == 2) {
                    if (args[0].equalsIgnoreCase("red")) {
                        if (args[1].equalsIgnoreCase("green")) {
                            ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                            LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                            whitem.setDisplayName("§aMagicEars");
                            whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                            System.out.print("[McDiscovery] RGB Status: R 255 + G 180");

                            new BukkitRunnable() {
                                Integer r = 255;
                                Integer g = 0;
                                Integer b = 0;
                                String s = "red";

                                public void run() {
                                    if (s.equals("red")) {
                                        r = r - 1;
                                        g = g + 1;
                                        if (r.equals(0) && g.equals(255)) {
                                            s = "green";
                                        }
                                    } else if (s.equals("green")) {
                                        // Only green moves in this phase; r is already 0 from the
                                        // red phase, and the timer cancels on the run where g
                                        // reaches 180, so the fade never goes below that green
                                        // value.
                                        g = g - 1;
                                        if (g.equals(180)) {
                                            cancel();
                                        }
                                    }
                                    for (Player p : Bukkit.getOnlinePlayers()) {
                                        if (p.getInventory().getHelmet() != null) {

                                            // Blue is painted as the literal 0, so every colour of
                                            // this fade lies on the red and green channels only.
                                            whitem.setColor(Color.fromRGB(r, g, 0));
                                            white.setItemMeta(whitem);
                                            p.getInventory().setHelmet(white);

                                        }
                                    }
                                }
                            }.runTaskTimer(JavaPlugin.getPlugin(MainClass.class), 0, 0).getTaskId();
                        }
                    }
                }
            }
        }

        // "green blue" starts from 0/180/0 and raises blue by 1 per tick while lowering green by
        // 1. After 180 ticks green is 0 and blue is 180, and the timer cancels on 0/0/180.
        if (cmd.getName().equalsIgnoreCase("magicears")) {
            if (!(sender instanceof Player)) {
                if (args.length == 2) {
                    if (args[0].equalsIgnoreCase("green")) {
                        if (args[1].equalsIgnoreCase("blue")) {
                            ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                            LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                            whitem.setDisplayName("§aMagicEars");
                            whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                            System.out.print("[McDiscovery] RGB Status: R 255 + G 180");


                            // Only g and b are stepped, and red is painted as 0. The phase name
                            // stays 'green' for the whole fade, so the stepping branch runs on
                            // every call until the cancel.
                            new BukkitRunnable() {
                                Integer g = 180;
                                Integer b = 0;
                                String s = "green";

                                public void run() {
                                    if (s.equals("green")) {
                                        g = g - 1;
                                        b = b + 1;
                                        if (g.equals(0) && b.equals(180)) {
                                            cancel();
                                        }
                                    }
                                    for (Player p : Bukkit.getOnlinePlayers()) {
                                        if (p.getInventory().getHelmet() != null) {
                                            // The start value 0/180/0 is the same colour that 'red
                                            // green' and the single 'green' form end on.
                                            whitem.setColor(Color.fromRGB(0, g, b));
                                            white.setItemMeta(whitem);
                                            p.getInventory().setHelmet(white);
                                        }
                                    }
                                }
                            }.runTaskTimer(JavaPlugin.getPlugin(MainClass.class), 0, 0).getTaskId();
                        }
                    }
                }
            }
        }

        // "blue red" starts from 0/0/180, lowering blue by 1 per tick while raising red by 1. It
        // stops after 180 ticks, when blue is 0 and red is 180.
        if (!(sender instanceof Player)) {
            // From here on the blocks check only the sender type and the arguments, not the
            // command name, so they act for any command this executor receives.
            if (args.length == 2) {
                if (args[0].equalsIgnoreCase("blue")) {
                    if (args[1].equalsIgnoreCase("red")) {
                        ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                        LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                        whitem.setDisplayName("§aMagicEars");
                        whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                        System.out.print("[McDiscovery] RGB Status: R 255 + G 180");


                        // Green is never stepped and is painted as the literal 0 below. The fade
                        // ends on 180/0/0, not on the 255/0/0 that the single 'red' form sets.
                        new BukkitRunnable() {
                            Integer r = 0;
                            Integer g = 0;
                            Integer b = 180;
                            String s = "blue";

                            public void run() {
                                if (s.equals("blue")) {
                                    b = b - 1;
                                    r = r + 1;
                                    if (b.equals(0) && r.equals(180)) {
                                        s = "red";
                                        cancel();
                                    }
                                }
                                for (Player p : Bukkit.getOnlinePlayers()) {
                                    if (p.getInventory().getHelmet() != null) {
                                        whitem.setColor(Color.fromRGB(r, 0, b));
                                        white.setItemMeta(whitem);
                                        p.getInventory().setHelmet(white);
                                    }
                                }
                            }
                        }.runTaskTimer(JavaPlugin.getPlugin(MainClass.class), 0, 0).getTaskId();

                    }
                }
            }
        }
        // 'yellow green' holds green at 180 and lowers red from 255 to 0, one step per run, ending
        // on 0/180/0 after 255 runs. Blue is painted as the literal 0 throughout.
        if (!(sender instanceof Player)) {
            if (args.length == 2) {
                if (args[0].equalsIgnoreCase("yellow")) {
                    if (args[1].equalsIgnoreCase("green")) {
                        ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                        LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                        whitem.setDisplayName("§aMagicEars");
                        whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                        System.out.print("[McDiscovery] RGB Status: R 255 + G 180");


                        new BukkitRunnable() {
                            Integer r = 255;
                            Integer g = 180;
                            String s = "yellow";

                            public void run() {
                                if (s.equals("yellow")) {
                                    r = r - 1;
                                    // g never changes in this timer, so the g test always holds
                                    // and the end is decided by r reaching 0 alone.
                                    if (r.equals(0) && g.equals(180)) {
                                        s = "end";
                                        cancel();
                                    }
                                }
                                for (Player p : Bukkit.getOnlinePlayers()) {
                                    if (p.getInventory().getHelmet() != null) {
                                        whitem.setColor(Color.fromRGB(r, g, 0));
                                        white.setItemMeta(whitem);
                                        p.getInventory().setHelmet(white);
                                    }
                                }
                            }
                        }.runTaskTimer(JavaPlugin.getPlugin(MainClass.class), 0, 0).getTaskId();

                    }
                }
            }
        }
        // 'green yellow' reverses that path: red rises from 0 to 255 with green fixed at 180,
        // ending on 255/180/0 after 255 runs. The phase name is 'yellow' from the start, so the
        // stepping branch runs on every call until the cancel.
        if (!(sender instanceof Player)) {
            if (args.length == 2) {
                if (args[0].equalsIgnoreCase("green")) {
                    if (args[1].equalsIgnoreCase("yellow")) {
                        ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                        LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                        whitem.setDisplayName("§aMagicEars");
                        whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                        System.out.print("[McDiscovery] RGB Status: R 255 + G 180");


                        new BukkitRunnable() {
                            Integer r = 0;
                            Integer g = 180;
                            String s = "yellow";

                            public void run() {
                                if (s.equals("yellow")) {
                                    r = r + 1;
                                    if (r.equals(255) && g.equals(180)) {
                                        s = "end";
                                        cancel();
                                    }
                                }
                                for (Player p : Bukkit.getOnlinePlayers()) {
                                    if (p.getInventory().getHelmet() != null) {
                                        whitem.setColor(Color.fromRGB(r, g, 0));
                                        white.setItemMeta(whitem);
                                        p.getInventory().setHelmet(white);
                                    }
                                }
                            }
                        }.runTaskTimer(JavaPlugin.getPlugin(MainClass.class), 0, 0).getTaskId();

                    }
                }
            }
        }
        // 'yellow blue' starts at 180/180/0, the single 'yellow' colour, and moves red and green
        // down while blue rises, one unit each per run. After 180 runs it stands at 0/0/180, the
        // single 'blue' colour.
        if (!(sender instanceof Player)) {
            if (args.length == 2) {
                if (args[0].equalsIgnoreCase("yellow")) {
                    if (args[1].equalsIgnoreCase("blue")) {
                        ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                        LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                        whitem.setDisplayName("§aMagicEars");
                        whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                        System.out.print("[McDiscovery] RGB Status: R 255 + G 180");


                        new BukkitRunnable() {
                            Integer r = 180;
                            Integer g = 180;
                            Integer b = 0;
                            String s = "yellow";

                            public void run() {
                                if (s.equals("yellow")) {
                                    r = r - 1;
                                    g = g - 1;
                                    b = b + 1;
                                }
                                // The end test sits outside the phase branch but reads the same
                                // fields. All three channels move by one each run and start
                                // exactly 180 from their targets, so they reach them together on
                                // the 180th run.
                                if (r.equals(0) && g.equals(0) && b.equals(180)) {
                                    s = "endyb";
                                    cancel();
                                }
                                for (Player p : Bukkit.getOnlinePlayers()) {
                                    if (p.getInventory().getHelmet() != null) {
                                        whitem.setColor(Color.fromRGB(r, g, b));
                                        white.setItemMeta(whitem);
                                        p.getInventory().setHelmet(white);
                                    }
                                }
                            }
                        }.runTaskTimer(JavaPlugin.getPlugin(MainClass.class), 0, 0).getTaskId();

                    }
                }
            }
        }
        // 'blue yellow' reverses the path above, going from 0/0/180 to 180/180/0 in 180 runs;
        // halfway, after 90 runs, the helmets show 90/90/90.
        if (!(sender instanceof Player)) {
            if (args.length == 2) {
                if (args[0].equalsIgnoreCase("blue")) {
                    if (args[1].equalsIgnoreCase("yellow")) {
                        ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                        LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                        whitem.setDisplayName("§aMagicEars");
                        whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                        System.out.print("[McDiscovery] RGB Status: R 255 + G 180");


                        new BukkitRunnable() {
                            Integer r = 0;
                            Integer g = 0;
                            Integer b = 180;
                            String s = "blue";

                            public void run() {
                                if (s.equals("blue")) {
                                    r = r + 1;
                                    g = g + 1;
                                    b = b - 1;
                                }
                                if (r.equals(180) && g.equals(180) && b.equals(0)) {
                                    s = "endb";
                                    cancel();
                                }
                                for (Player p : Bukkit.getOnlinePlayers()) {
                                    if (p.getInventory().getHelmet() != null) {
                                        whitem.setColor(Color.fromRGB(r, g, b));
                                        white.setItemMeta(whitem);
                                        p.getInventory().setHelmet(white);
                                    }
                                }
                            }
                        }.runTaskTimer(JavaPlugin.getPlugin(MainClass.class), 0, 0).getTaskId();

                    }
                }
            }
        }

        // 'yellow red' keeps red at 255 and lowers green from 180 to 0, ending on 255/0/0 after
        // 180 runs. Its start 255/180/0 is the end colour of 'green yellow', not the 180/180/0 of
        // the single 'yellow' form.
        if (!(sender instanceof Player)) {
            if (args.length == 2) {
                if (args[0].equalsIgnoreCase("yellow")) {
                    if (args[1].equalsIgnoreCase("red")) {
                        ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                        LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                        whitem.setDisplayName("§aMagicEars");
                        whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                        System.out.print("[McDiscovery] RGB Status: R 255 + G 180");


                        new BukkitRunnable() {
                            Integer r = 255;
                            Integer g = 180;
                            Integer b = 0;
                            String s = "red";

                            public void run() {
                                if (s.equals("red")) {
                                    g = g - 1;
                                }
                                // Once s is "endg", g no longer changes, and the timer cancels
                                // after the final colour is applied.
                                if (r.equals(255) && g.equals(0)) {
                                    s = "endg";
                                    cancel();
                                }
                                for (Player p : Bukkit.getOnlinePlayers()) {
                                    if (p.getInventory().getHelmet() != null) {
                                        whitem.setColor(Color.fromRGB(r, g, 0));
                                        white.setItemMeta(whitem);
                                        p.getInventory().setHelmet(white);
                                    }
                                }
                            }
                        }.runTaskTimer(JavaPlugin.getPlugin(MainClass.class), 0, 0).getTaskId();

                    }
                }
            }
        }
        // 'red yellow' raises green from 0 to 180 with red fixed at 255, ending on 255/180/0 after
        // 180 runs. The phase name stays 'red' until the cancel, which keeps the stepping branch
        // active.
        if (!(sender instanceof Player)) {
            if (args.length == 2) {
                if (args[0].equalsIgnoreCase("red")) {
                    if (args[1].equalsIgnoreCase("yellow")) {
                        ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                        LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                        whitem.setDisplayName("§aMagicEars");
                        whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                        System.out.print("[McDiscovery] RGB Status: R 255 + G 180");


                        new BukkitRunnable() {
                            Integer r = 255;
                            Integer g = 0;
                            Integer b = 0;
                            String s = "red";

                            public void run() {
                                if (s.equals("red")) {
                                    g = g + 1;
                                }
                                if (r.equals(255) && g.equals(180)) {
                                    s = "endg";
                                    cancel();
                                }
                                for (Player p : Bukkit.getOnlinePlayers()) {
                                    if (p.getInventory().getHelmet() != null) {
                                        whitem.setColor(Color.fromRGB(r, g, 0));
                                        white.setItemMeta(whitem);
                                        p.getInventory().setHelmet(white);
                                    }
                                }
                            }
                        }.runTaskTimer(JavaPlugin.getPlugin(MainClass.class), 0, 0).getTaskId();

                    }
                }
            }
        }
        // 'blue green' trades blue for green one unit per run, going from 0/0/180 to 0/180/0 in
        // 180 runs, with red painted as the literal 0. The phase name 'red' here is only the label
        // that lets the stepping branch run.
        if (!(sender instanceof Player)) {
            if (args.length == 2) {
                if (args[0].equalsIgnoreCase("blue")) {
                    if (args[1].equalsIgnoreCase("green")) {
                        ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                        LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                        whitem.setDisplayName("§aMagicEars");
                        whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                        System.out.print("[McDiscovery] RGB Status: R 255 + G 180");


                        new BukkitRunnable() {
                            Integer r = 0;
                            Integer g = 0;
                            Integer b = 180;
                            String s = "red";

                            public void run() {
                                if (s.equals("red")) {
                                    g = g + 1;
                                    b = b - 1;
                                }
                                if (b.equals(0) && g.equals(180)) {
                                    s = "endg";
                                    cancel();
                                }
                                for (Player p : Bukkit.getOnlinePlayers()) {
                                    if (p.getInventory().getHelmet() != null) {
                                        whitem.setColor(Color.fromRGB(0, g, b));
                                        white.setItemMeta(whitem);
                                        p.getInventory().setHelmet(white);
                                    }
                                }
                            }
                        }.runTaskTimer(JavaPlugin.getPlugin(MainClass.class), 0, 0).getTaskId();

                    }
                }
            }
        }
        // "red blue" lowers red and raises blue by 1 per tick from 255/0/0. After 255 ticks red is
        // 0 and blue is 255, and the timer cancels there.
        if (!(sender instanceof Player)) {
            if (args.length == 2) {
                if (args[0].equalsIgnoreCase("red")) {
                    if (args[1].equalsIgnoreCase("blue")) {
                        ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                        LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                        whitem.setDisplayName("§aMagicEars");
                        whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                        System.out.print("[McDiscovery] RGB Status: R 255 + G 180");


                        new BukkitRunnable() {
                            Integer r = 255;
                            Integer g = 0;
                            Integer b = 0;
                            String s = "red";

                            public void run() {
                                if (s.equals("red")) {
                                    r = r - 1;
                                    b = b + 1;
                                }
                                if (b.equals(255) && r.equals(0)) {
                                    s = "endg";
                                    cancel();
                                }
                                for (Player p : Bukkit.getOnlinePlayers()) {
                                    if (p.getInventory().getHelmet() != null) {
                                        // Green is painted as the literal 0, so the path runs
                                        // along the red and blue channels only; after 127 runs the
                                        // helmets show 128/0/127.
                                        whitem.setColor(Color.fromRGB(r, 0, b));
                                        white.setItemMeta(whitem);
                                        p.getInventory().setHelmet(white);
                                    }
                                }
                            }
                        }.runTaskTimer(JavaPlugin.getPlugin(MainClass.class), 0, 0).getTaskId();

                    }
                }
            }
        }


        // 'white black' lowers all three channels together from 255 to 0, ending on black after
        // 255 runs. The channels stay equal on every run, so each painted colour is a shade of
        // grey.
        if (!(sender instanceof Player)) {
            if (args.length == 2) {
                if (args[0].equalsIgnoreCase("white")) {
                    if (args[1].equalsIgnoreCase("black")) {
                        ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                        LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                        whitem.setDisplayName("§aMagicEars");
                        whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                        System.out.print("[McDiscovery] RGB Status: R 255 + G 180");


                        new BukkitRunnable() {
                            Integer r = 255;
                            Integer g = 255;
                            Integer b = 255;
                            String s = "red";

                            public void run() {
                                if (s.equals("red")) {
                                    r = r - 1;
                                    g = g - 1;
                                    b = b - 1;
                                }
                                if (b.equals(0) && r.equals(0) && g.equals(0)) {
                                    s = "endg";
                                    cancel();
                                }
                                for (Player p : Bukkit.getOnlinePlayers()) {
                                    if (p.getInventory().getHelmet() != null) {
                                        whitem.setColor(Color.fromRGB(r, g, b));
                                        white.setItemMeta(whitem);
                                        p.getInventory().setHelmet(white);
                                    }
                                }
                            }
                        }.runTaskTimer(JavaPlugin.getPlugin(MainClass.class), 0, 0).getTaskId();

                    }
                }
            }
        }


        // 'black white' raises all three channels together from 0 to 255 over 255 runs; the first
        // run paints 1/1/1 and the last run paints pure white.
        if (!(sender instanceof Player)) {
            if (args.length == 2) {
                if (args[0].equalsIgnoreCase("black")) {
                    if (args[1].equalsIgnoreCase("white")) {
                        ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                        LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                        whitem.setDisplayName("§aMagicEars");
                        whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                        System.out.print("[McDiscovery] RGB Status: R 255 + G 180");


                        new BukkitRunnable() {
                            Integer r = 0;
                            Integer g = 0;
                            Integer b = 0;
                            String s = "red";

                            public void run() {
                                if (s.equals("red")) {
                                    r = r + 1;
                                    g = g + 1;
                                    b = b + 1;
                                }
                                if (b.equals(255) && r.equals(255) && g.equals(255)) {
                                    s = "endg";
                                    cancel();
                                }
                                for (Player p : Bukkit.getOnlinePlayers()) {
                                    if (p.getInventory().getHelmet() != null) {
                                        whitem.setColor(Color.fromRGB(r, g, b));
                                        white.setItemMeta(whitem);
                                        p.getInventory().setHelmet(white);
                                    }
                                }
                            }
                        }.runTaskTimer(JavaPlugin.getPlugin(MainClass.class), 0, 0).getTaskId();

                    }
                }
            }
        }


        if (!(sender instanceof Player)) {
            if (args.length == 2) {
                if (args[0].equalsIgnoreCase("black")) {
                    if (args[1].equalsIgnoreCase("white")) {
                        ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                        LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                        whitem.setDisplayName("§aMagicEars");
                        whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                        System.out.print("[McDiscovery] RGB Status: R 255 + G 180");


                        new BukkitRunnable() {
                            Integer r = 0;
                            Integer g = 0;
                            Integer b = 0;
                            String s = "red";

                            public void run() {
                                if (s.equals("red")) {
                                    r = r + 1;
                                    g = g + 1;
                                    b = b + 1;
                                }
                                if (b.equals(255) && r.equals(255) && g.equals(255)) {
                                    s = "endg";
                                    cancel();
                                }
                                for (Player p : Bukkit.getOnlinePlayers()) {
                                    if (p.getInventory().getHelmet() != null) {
                                        whitem.setColor(Color.fromRGB(r, g, b));
                                        white.setItemMeta(whitem);
                                        p.getInventory().setHelmet(white);
                                    }
                                }
                            }
                        }.runTaskTimer(JavaPlugin.getPlugin(MainClass.class), 0, 0).getTaskId();

                    }
                }
            }
        }

        // Any three arguments from a non-player sender are read as red, green and blue, with no
        // check of the words first. No fade or named colour takes three words, so this is the only
        // block a three-argument call can reach.
        if (!(sender instanceof Player)) {
            if (args.length == 3) {
                // The status line is printed before any parsing, so it appears even when the
                // values below turn out to be invalid.
                System.out.print("Glow with the show has begun on Color: RGB mode!");
                ItemStack hat = new ItemStack(Material.LEATHER_HELMET, 1);
                LeatherArmorMeta hatm = (LeatherArmorMeta) hat.getItemMeta();
                // Integer.parseInt throws NumberFormatException for anything that is not a plain
                // integer, such as a colour word, and the exception leaves onCommand before any
                // helmet has changed.
                int r = Integer.parseInt(args[0]);
                int g = Integer.parseInt(args[1]);
                int b = Integer.parseInt(args[2]);

                // Color.fromRGB accepts only 0 to 255 per channel and throws
                // IllegalArgumentException otherwise, so a call such as 300 0 0 also stops here.
                hatm.setColor(Color.fromRGB(r, g, b));
                hatm.setDisplayName("§aMagicEars");
                hatm.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                hat.setItemMeta(hatm);
                // A running fade is not cancelled by this form, so its next run repaints the
                // helmets and replaces the colour set here.
                for (Player p : Bukkit.getOnlinePlayers()) {
                    if (p.getInventory().getHelmet() == null) {
                    } else {
                        p.getInventory().setHelmet(hat);
                    }
                }
            }
        }
        // 'reset' stops every fade and then swaps each worn helmet for an uncoloured MagicEars
        // item placed in the inventory instead of on the head.
        if (!(sender instanceof Player)) {
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("reset")) {
                    System.out.print("Glow with the show has been reset!");
                    ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                    LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                    // The display name carries an extra '(Right-Click)' suffix, so the reset item
                    // has a different name from the helmets the other forms hand out.
                    whitem.setDisplayName("§aMagicEars §7(Right-Click)");
                    whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                    white.setItemMeta(whitem);
                    // The running fade timers must be stopped first. Otherwise a fade's next tick
                    // would put a coloured helmet back on the players. Only this plug-in's tasks
                    // are cancelled.
                    Bukkit.getScheduler().cancelTasks(JavaPlugin.getPlugin(MainClass.class));

                    for (Player p : Bukkit.getOnlinePlayers()) {
                        if (p.getInventory().getHelmet() == null) {
                        } else {
                            // remove takes out every inventory stack equal to the current helmet.
                            // The helmet slot itself is cleared by the next line as a separate
                            // step.
                            p.getInventory().remove(p.getInventory().getHelmet());
                            p.getInventory().setHelmet(null);
                            // setItem writes the reset item into inventory slot 5, overwriting
                            // whatever stack already sits in that slot.
                            p.getInventory().setItem(5, white);
                        }
                    }
                }
            }
        }
        // The single-word forms set one fixed colour on the helmets of all players who wear
        // something there; 'white' uses 255/255/255. Each builds its own fully coloured stack
        // before the loop, unlike the fades, which recolour theirs on every run, and none of them
        // stops a running fade.
        if (!(sender instanceof Player)) {
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("white")) {
                    ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                    LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                    whitem.setDisplayName("§aMagicEars");
                    whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                    whitem.setColor(Color.fromRGB(255, 255, 255));
                    white.setItemMeta(whitem);
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        if (p.getInventory().getHelmet() == null) {
                        } else {
                            p.getInventory().setHelmet(white);
                        }
                    }
                }
            }
        }
        // 'black' applies 0/0/0, the colour 'white black' ends on.
        if (!(sender instanceof Player)) {
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("black")) {
                    ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                    LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                    whitem.setDisplayName("§aMagicEars");
                    whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                    whitem.setColor(Color.fromRGB(0, 0, 0));
                    white.setItemMeta(whitem);
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        if (p.getInventory().getHelmet() == null) {
                        } else {
                            p.getInventory().setHelmet(white);
                        }
                    }
                }
            }
        }
        // 'green' applies 0/180/0, the end colour of 'red green', 'yellow green' and 'blue green'.
        if (!(sender instanceof Player)) {
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("green")) {
                    ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                    LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                    whitem.setDisplayName("§aMagicEars");
                    whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                    whitem.setColor(Color.fromRGB(0, 180, 0));
                    white.setItemMeta(whitem);
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        if (p.getInventory().getHelmet() == null) {
                        } else {
                            p.getInventory().setHelmet(white);
                        }
                    }
                }
            }
        }
        // 'red' applies 255/0/0, the colour on which 'auto' and 'yellow red' end.
        if (!(sender instanceof Player)) {
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("red")) {
                    ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                    LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                    whitem.setDisplayName("§aMagicEars");
                    whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                    whitem.setColor(Color.fromRGB(255, 0, 0));
                    white.setItemMeta(whitem);
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        if (p.getInventory().getHelmet() == null) {
                        } else {
                            p.getInventory().setHelmet(white);
                        }
                    }
                }
            }
        }
        // 'blue' applies 0/0/180, the end colour of 'green blue' and 'yellow blue'; 'red blue'
        // instead ends on 0/0/255.
        if (!(sender instanceof Player)) {
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("blue")) {
                    ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                    LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                    whitem.setDisplayName("§aMagicEars");
                    whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                    whitem.setColor(Color.fromRGB(0, 0, 180));
                    white.setItemMeta(whitem);
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        if (p.getInventory().getHelmet() == null) {
                        } else {
                            p.getInventory().setHelmet(white);
                        }
                    }
                }
            }
        }
        // 'yellow' applies 180/180/0, the end colour of 'blue yellow', while 'green yellow' and
        // 'red yellow' end on 255/180/0.
        if (!(sender instanceof Player)) {
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("yellow")) {
                    ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                    LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                    whitem.setDisplayName("§aMagicEars");
                    whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                    whitem.setColor(Color.fromRGB(180, 180, 0));
                    white.setItemMeta(whitem);
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        if (p.getInventory().getHelmet() == null) {
                        } else {
                            p.getInventory().setHelmet(white);
                        }
                    }
                }
            }
        }

        // 'pink' applies 255/182/193 to every worn helmet.
        if (!(sender instanceof Player)) {
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("pink")) {
                    ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                    LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                    whitem.setDisplayName("§aMagicEars");
                    whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                    whitem.setColor(Color.fromRGB(255, 182, 193));
                    white.setItemMeta(whitem);
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        if (p.getInventory().getHelmet() == null) {
                        } else {
                            p.getInventory().setHelmet(white);
                        }
                    }
                }
            }
        }
        // 'fuschia', matched exactly as spelled here, applies 255/0/128.
        if (!(sender instanceof Player)) {
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("fuschia")) {
                    ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                    LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                    whitem.setDisplayName("§aMagicEars");
                    whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                    whitem.setColor(Color.fromRGB(255, 0, 128));
                    white.setItemMeta(whitem);
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        if (p.getInventory().getHelmet() == null) {
                        } else {
                            p.getInventory().setHelmet(white);
                        }
                    }
                }
            }
        }
        // 'purple' applies 255/0/255, red and blue at full strength.
        if (!(sender instanceof Player)) {
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("purple")) {
                    ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                    LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                    whitem.setDisplayName("§aMagicEars");
                    whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                    whitem.setColor(Color.fromRGB(255, 0, 255));
                    white.setItemMeta(whitem);
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        if (p.getInventory().getHelmet() == null) {
                        } else {
                            p.getInventory().setHelmet(white);
                        }
                    }
                }
            }
        }
        // 'cyan' applies 0/255/255, green and blue at full strength.
        if (!(sender instanceof Player)) {
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("cyan")) {
                    ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                    LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                    whitem.setDisplayName("§aMagicEars");
                    whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                    whitem.setColor(Color.fromRGB(0, 255, 255));
                    white.setItemMeta(whitem);
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        if (p.getInventory().getHelmet() == null) {
                        } else {
                            p.getInventory().setHelmet(white);
                        }
                    }
                }
            }
        }
        // 'orange' applies 255/128/0 to every worn helmet.
        if (!(sender instanceof Player)) {
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("orange")) {
                    ItemStack white = new ItemStack(Material.LEATHER_HELMET, 1);
                    LeatherArmorMeta whitem = (LeatherArmorMeta) white.getItemMeta();
                    whitem.setDisplayName("§aMagicEars");
                    whitem.setLore(Arrays.asList("§7Become part of the show like never before as you illuminate", "§7the night with a colorful collection of magical accessories!"));
                    whitem.setColor(Color.fromRGB(255, 128, 0));
                    white.setItemMeta(whitem);
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        if (p.getInventory().getHelmet() == null) {
                        } else {
                            p.getInventory().setHelmet(white);
                        }
                    }
                    // Returns straight after the 'orange' form; every other console form falls
                    // through to the same false result at the end of the method.
                    return false;
                }
            }
        }
        // Reached by every call except the player help, the permission refusal and the 'orange'
        // form, including calls that matched no block at all.
        return false;
    }
}
