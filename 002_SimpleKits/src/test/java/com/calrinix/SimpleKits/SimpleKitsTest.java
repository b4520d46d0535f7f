/*
 * Runs an end-to-end scenario on the plug-in through Main, using the commands /default, /ci and
 * /archer. Each Main creates and enables a new plug-in instance from plugin.yml, plus one player
 * with the given permissions, and handle replays one input line. Kits and menus are compared as
 * item text in slot order, and messages must match exactly with their colour codes. Here the kits
 * menu is titled plain Kits and shows only the default sword. One test opens a look-alike
 * inventory to see which clicks the plug-in cancels.
 */
package com.calrinix.SimpleKits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Main;
import org.bukkit.Material;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class SimpleKitsTest {
    /**
     * Armour lands in slots 36–39 as boots, leggings, chestplate and helmet, which is why those
     * four close the list. Amounts come from ItemStack text such as APPLE x5.
     */
    static final List<String> DEFAULT_KIT = List.of("STONE_SWORD x1", "STONE_PICKAXE x1", "STONE_AXE x1", "APPLE x5",
            "LEATHER_BOOTS x1", "LEATHER_LEGGINGS x1", "LEATHER_CHESTPLATE x1", "LEATHER_HELMET x1");
    /**
     * Same layout: bow, apples and arrows first, chainmail in the armour slots last.
     */
    static final List<String> ARCHER_KIT = List.of("BOW x1", "APPLE x5", "ARROW x32",
            "CHAINMAIL_BOOTS x1", "CHAINMAIL_LEGGINGS x1", "CHAINMAIL_CHESTPLATE x1", "CHAINMAIL_HELMET x1");

    /**
     * Empty slots are skipped, so the lists compare contents and order but not where gaps fall.
     */
    static List<String> items(Inventory inv) {
        return Arrays.stream(inv.getContents()).filter(Objects::nonNull).map(String::valueOf).toList();
    }

    /**
     * Reads the cancel flag after the plug-in has handled the click. With no menu open, the slot
     * refers to the player's inventory.
     */
    static boolean clickCancelled(Main main, int slot) throws Exception {
        return ((InventoryClickEvent) main.handle("click " + slot)).isCancelled();
    }

    @Test
    void startAndStop() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(out, new SimpleFormatter());
        Logger.getLogger("SimpleKits").addHandler(handler);
        // The constructor enables the plug-in and stop disables it, so this one line covers both
        // log messages. They reach this logger only if plugin.yml names the plug-in SimpleKits.
        new Main().server.stop();
        // Flush first, or buffered records may not have reached the stream.
        handler.flush();
        assertTrue(out.toString().contains("SimpleKits has been enabled (V.1.0)"));
        assertTrue(out.toString().contains("SimpleKits has been disabled (V.1.0)"));
    }

    @Test
    void defaultKitCommandOnlyWithCooldownPermission() throws Exception {
        Main main = new Main("dk.cooldown");
        main.handle("/default");
        assertEquals(DEFAULT_KIT, items(main.player.getInventory()));
        main.handle("/default");
        // Two identical messages: a second /default right away is still granted.
        assertEquals(Collections.nCopies(2, "§aDefault Kit Added!"), main.player.getMessages());
        Main other = new Main();
        // No permission means no kit and no message at all.
        other.handle("/default");
        assertEquals(List.of(), items(other.player.getInventory()));
        assertEquals(List.of(), other.player.getMessages());
    }

    @Test
    void clearCommandOnlyWithPermission() throws Exception {
        Main main = new Main("dk.ci");
        main.player.getInventory().addItem(new ItemStack(Material.APPLE));
        // Armour slot 39 is filled as well, and /ci must empty it too.
        main.player.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
        main.handle("/ci");
        assertEquals(List.of(), items(main.player.getInventory()));
        assertEquals(List.of("§aInventory Cleared!"), main.player.getMessages());
        // The menu opened by /ci has the plain title Kits here.
        assertEquals("Kits", main.player.getOpenInventory().getTitle());
        Main other = new Main();
        other.player.getInventory().addItem(new ItemStack(Material.APPLE));
        other.handle("/ci");
        assertEquals(List.of("APPLE x1"), items(other.player.getInventory()));
        assertEquals(List.of("§cYou do not have permission!"), other.player.getMessages());
        // No menu opens when the permission is missing.
        assertNull(other.player.getOpenInventory());
    }

    @Test
    void archerKitCommandWithCooldownAndPermission() throws Exception {
        Main main = new Main("dk.archer");
        main.handle("/archer");
        // /archer grants the first kit and leaves a menu open that lists only the default sword
        // with its display name.
        assertEquals(List.of("STONE_SWORD x1 §2Default"), items(main.player.getOpenInventory()));
        // 24999 is one short, so the next /archer is refused. After wait 1 the total is 25000 and
        // the third request goes through.
        main.handle("wait 24999");
        main.handle("/archer");
        assertEquals(ARCHER_KIT, items(main.player.getInventory()));
        main.handle("wait 1");
        main.handle("/archer");
        assertEquals(List.of("§aArcher Kit Added!", "§cYou cannot get another kit yet!", "§aArcher Kit Added!"),
                main.player.getMessages());
        Main other = new Main();
        other.handle("/archer");
        assertEquals(List.of(), items(other.player.getInventory()));
        // This refusal has no exclamation mark, unlike the /ci one.
        assertEquals(List.of("§cYou do not have permission"), other.player.getMessages());
    }

    @Test
    void kitsMenuClicks() throws Exception {
        Main main = new Main("dk.ci", "dk.cooldown", "dk.archer");
        main.handle("/ci");
        assertTrue(clickCancelled(main, 0));
        assertEquals(DEFAULT_KIT, items(main.player.getInventory()));
        assertNull(main.player.getOpenInventory());
        // Slot 0 now hits the player's own inventory and is not cancelled.
        assertFalse(clickCancelled(main, 0));
        main.handle("/ci");
        // Slot 4 is cancelled and gives nothing.
        assertTrue(clickCancelled(main, 4));
        assertEquals(List.of(), items(main.player.getInventory()));
        // A 9-slot inventory with the same title and a plain sword at slot 0. The click on it is
        // not cancelled, so title and slot alone don't make the plug-in treat it as its menu.
        Inventory held = new Inventory(main.player, 9, "Kits");
        held.setItem(0, new ItemStack(Material.STONE_SWORD));
        main.player.openInventory(held);
        assertFalse(clickCancelled(main, 0));
        Main other = new Main("dk.ci");
        other.handle("/ci");
        // With dk.ci alone, the menu opens but slot 0 gives no default kit.
        other.handle("click 0");
        assertEquals(List.of(), items(other.player.getInventory()));
    }

    @Test
    void consoleGetsNoKits() throws Exception {
        Main main = new Main();
        // Sent as the console, which has every permission, so each refusal is because it isn't a
        // player.
        for (String command : List.of("default", "ci", "archer")) {
            main.handle("console " + command);
        }
        assertEquals(Collections.nCopies(3, "§cOnly players can get kits!"), main.server.getConsoleSender().getMessages());
        assertEquals(List.of(), main.player.getMessages());
    }

    @Test
    void clearSignOnlyOnRightClick() throws Exception {
        Main main = new Main();
        main.player.getInventory().addItem(new ItemStack(Material.BOW));
        // Unrelated sign text does nothing on right-click, as the bow still present further down
        // shows.
        main.handle("sign Hello");
        main.handle("rightclick");
        // Lowercase input is accepted and rewritten. The block's sign shares the event's array, so
        // the block carries the rewritten lines.
        SignChangeEvent sign = (SignChangeEvent) main.handle("sign [clear]");
        assertEquals("§l[Clear]", sign.getLine(1));
        assertEquals("§1Clear Inventory", sign.getLine(2));
        // A left-click keeps the bow. The right-click clears it with no permission needed.
        main.handle("leftclick");
        assertEquals(List.of("BOW x1"), items(main.player.getInventory()));
        main.handle("rightclick");
        assertEquals(List.of(), items(main.player.getInventory()));
        assertEquals(List.of("§aInventory Cleared!"), main.player.getMessages());
    }

    @Test
    void defaultSignOnlyWithCooldownPermission() throws Exception {
        Main main = new Main("dk.cooldown");
        SignChangeEvent sign = (SignChangeEvent) main.handle("sign [Default]");
        assertEquals("§l[Default]", sign.getLine(1));
        assertEquals("§1Get a kit", sign.getLine(2));
        main.handle("rightclick");
        assertEquals(DEFAULT_KIT, items(main.player.getInventory()));
        assertEquals(List.of("§aDefault Kit Added!"), main.player.getMessages());
        Main other = new Main();
        // Without dk.cooldown the sign is still written, but right-clicking it gives nothing.
        other.handle("sign [Default]");
        other.handle("rightclick");
        assertEquals(List.of(), items(other.player.getInventory()));
    }
}
