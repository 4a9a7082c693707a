/*
 * Drives the MagicEars plug-in end to end: StandInServer loads it from target/classes through its
 * plugin.yml, and each test feeds console lines such as join, op, sudo and magicears to
 * server.handle, advances the scheduler with server.tick, then checks printed text and helmet
 * colours. System.out is redirected into one buffer before the server is built, so the enable
 * message and every player's messages are captured. Colours are compared as the red/green/blue
 * strings that Color.toString gives, with "null" for an uncoloured helmet.
 */
package net.braletor.mcd.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.server.StandInServer;

/** Runs the plug-in in the stand-in server, loaded through its plugin.yml, as the console and players use it. */
public class MagicEarsCommandsTest {
    /**
     * Expected last usage line. PluginCommand.execute sends the usage only when the executor
     * returns false, so seeing it after a message shows the command reported failure.
     */
    private static final String USAGE = "/magicears [auto | reset | give <player> | <startcolor> <tocolor> | <red> <green> <blue> | <color>]";

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream console;
    private StandInServer server;

    @BeforeEach
    public void start() throws Exception {
        console = System.out;
        // Redirect before building the server so that the enable message printed during
        // construction lands in the buffer.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new StandInServer(new File("target/classes"));
        server.handle("join alex");
    }

    @AfterEach
    public void restore() {
        System.setOut(console);
    }

    private String output() {
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private PlayerInventory inventory(String name) {
        return Bukkit.getPlayer(name).getInventory();
    }

    private static String colour(ItemStack item) {
        // String.valueOf turns an uncoloured helmet's null colour into the text "null"; the cast
        // holds because ItemStack's meta always implements LeatherArmorMeta.
        return String.valueOf(((LeatherArmorMeta) item.getItemMeta()).getColor());
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.tick();
        }
    }

    @Test
    public void startEnablesAndStopDisables() {
        assertTrue(output().contains("[GWTS] §eGlow Plugin (Created By ExampleDev) was enabled!"));
        assertFalse(server.handle("stop"));
        assertTrue(output().contains("[GWTS] §eGlow Plugin (Created By ExampleDev) was disabled!"));
    }

    @Test
    public void helpNeedsThePermissionAndIsFollowedByTheUsage() {
        server.handle("sudo alex /magicears");
        assertTrue(output().contains("[alex] §cYou do not have permission to execute this command!\n[alex] " + USAGE));
        assertFalse(output().contains("MagicEars - Commands"));

        server.handle("op alex");
        server.handle("sudo alex /magicears");
        assertTrue(output().contains("[alex] §bMagicEars - Commands (CMD BLOCKS OR CONSOLE)\n"));
        assertTrue(output().contains("[alex] §bMade by SampleAuthor!\n[alex] " + USAGE));
    }

    @Test
    public void giveSetsAnUncolouredNamedHelmetAndAnUnknownNameGivesNothing() {
        // An unknown name must leave alex without a helmet and must not make the command throw,
        // which dispatch would report as an internal error.
        server.handle("magicears give nobody");
        assertNull(inventory("alex").getHelmet());
        assertFalse(output().contains("internal error"));

        // Upper case still finds alex because the server looks players up by lower-cased name.
        server.handle("magicears give ALEX");
        LeatherArmorMeta meta = (LeatherArmorMeta) inventory("alex").getHelmet().getItemMeta();
        assertEquals("§aMagicEars", meta.getDisplayName());
        assertEquals(2, meta.getLore().size());
        assertNull(meta.getColor());
    }

    @Test
    public void autoFadesThroughGreenAndBlueBackToRedThenEnds() {
        server.handle("magicears give alex");
        server.handle("magicears auto");
        // One tick moves one unit, so 255/0/0 becomes 254/1/0. In all, 255 ticks reach pure green,
        // 255 more reach pure blue and 255 more reach red again.
        ticks(1);
        assertEquals("254/1/0", colour(inventory("alex").getHelmet()));
        ticks(254);
        assertEquals("0/255/0", colour(inventory("alex").getHelmet()));
        ticks(255);
        assertEquals("0/0/255", colour(inventory("alex").getHelmet()));
        ticks(255);
        assertEquals("255/0/0", colour(inventory("alex").getHelmet()));

        // A tick after setting blue the helmet still shows 0/0/180, so no fade task is still
        // writing colours.
        server.handle("magicears blue");
        ticks(1);
        assertEquals("0/0/180", colour(inventory("alex").getHelmet()));
    }

    @Test
    public void eachFadeEndsOnItsTargetColourAndStopsWithoutTaskErrors() {
        String[][] fades = {
            {"red green", "0/180/0"}, {"yellow green", "0/180/0"}, {"green yellow", "255/180/0"},
            {"yellow red", "255/0/0"}, {"red yellow", "255/180/0"}, {"blue green", "0/180/0"},
            {"white black", "0/0/0"}, {"black white", "255/255/255"}, {"green blue", "0/0/180"},
            {"blue red", "180/0/0"}, {"yellow blue", "0/0/180"}, {"blue yellow", "180/180/0"}, {"red blue", "0/0/255"},
        };
        server.handle("magicears give alex");
        for (String[] fade : fades) {
            server.handle("magicears " + fade[0]);
            // 400 ticks is taken as enough for any fade to end. A fade's end can differ from the
            // named colour: red blue ends on 0/0/255, where blue alone gives 0/0/180.
            ticks(400);
            assertEquals(fade[1], colour(inventory("alex").getHelmet()), fade[0]);
        }
        // [WARN] comes from a task that threw or a command that failed, so its absence covers all
        // 13 fades.
        assertFalse(output().contains("[WARN]"));

        server.handle("magicears orange");
        ticks(1);
        assertEquals("255/128/0", colour(inventory("alex").getHelmet()));
    }

    @Test
    public void rgbColoursEveryWornHelmet() {
        server.handle("magicears give alex");
        server.handle("magicears 10 20 30");
        assertEquals("10/20/30", colour(inventory("alex").getHelmet()));
    }

    @Test
    public void rgbWithTextOrAValueOutOfRangeReportsAnErrorAndChangesNoHelmet() {
        server.handle("magicears give alex");
        server.handle("magicears 10 x 30");
        server.handle("magicears 10 20 300");
        // Both lines must fail with the internal error message. Splitting with limit -1 keeps a
        // trailing empty piece, so two occurrences give three pieces and a count of 2.
        assertEquals(2, output().split("§cAn internal error occurred", -1).length - 1);
        assertEquals("null", colour(inventory("alex").getHelmet()));
    }

    @Test
    public void namedColoursColourWornHelmetsAndLeaveAnEmptyHelmetSlotEmpty() {
        String[][] colours = {
            {"white", "255/255/255"}, {"black", "0/0/0"}, {"green", "0/180/0"}, {"red", "255/0/0"},
            {"blue", "0/0/180"}, {"yellow", "180/180/0"}, {"pink", "255/182/193"}, {"fuschia", "255/0/128"},
            {"purple", "255/0/255"}, {"cyan", "0/255/255"}, {"orange", "255/128/0"},
        };
        // bob is online without a helmet, so each named colour must skip him rather than create
        // one.
        server.handle("join bob");
        server.handle("magicears give alex");
        for (String[] named : colours) {
            server.handle("magicears " + named[0]);
            assertEquals(named[1], colour(inventory("alex").getHelmet()), named[0]);
        }
        assertNull(inventory("bob").getHelmet());
    }

    @Test
    public void resetStopsItsFadesButNoOtherPluginsTasksAndMovesWornHelmetsToSlotFive() {
        // A one-element array lets the lambda count. The anonymous Plugin is a different object
        // from MagicEars, so cancelling by plugin must leave this timer running.
        int[] otherPluginRuns = {0};
        Bukkit.getScheduler().runTaskTimer(new Plugin() { }, () -> otherPluginRuns[0]++, 0, 1);
        server.handle("join bob");
        ItemStack kept = new ItemStack(Material.LEATHER_HELMET, 1);
        inventory("bob").setItem(0, kept);
        server.handle("magicears give alex");
        server.handle("magicears red green");
        ticks(5);
        inventory("alex").setItem(3, inventory("alex").getHelmet());

        server.handle("magicears reset");
        assertNull(inventory("alex").getHelmet());
        assertNull(inventory("alex").getItem(3));
        ItemStack moved = inventory("alex").getItem(5);
        assertEquals("§aMagicEars §7(Right-Click)", moved.getItemMeta().getDisplayName());
        assertEquals("null", colour(moved));
        assertEquals(kept, inventory("bob").getItem(0));
        assertNull(inventory("bob").getItem(5));

        // A new helmet stays uncoloured for five ticks, which shows the red green fade was
        // stopped.
        server.handle("magicears give alex");
        ticks(5);
        assertEquals("null", colour(inventory("alex").getHelmet()));
        // The timer starts on the first tick after scheduling and runs every tick, so 5 + 5 ticks
        // give 10 runs.
        assertEquals(10, otherPluginRuns[0]);
    }
}
