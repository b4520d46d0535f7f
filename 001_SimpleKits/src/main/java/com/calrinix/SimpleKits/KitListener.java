/*
 * Gives players kits and clears inventories from signs and from the dark red "Kits" menu that
 * SimpleKits opens. Sign change handlers turn a typed tag on the second line into a bold form, and
 * the interact handlers look only for that bold form. The click handler finds the menu by its
 * title alone and picks a kit by the clicked item's material. It shares the archer cooldown list
 * held on the plugin with the arc command.
 */
package com.calrinix.SimpleKits;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class KitListener implements Listener {
    /**
     * Used to read and update the plugin's archerCooldown list and to schedule tasks against the
     * plugin.
     */
    private final SimpleKits plugin;
    public KitListener(SimpleKits plugin) {
        this.plugin = plugin;
    }
    @EventHandler
    public void onClearSignChange(SignChangeEvent e) {
        // Index 1 is the sign's second line, so "[Clear]" typed there in any case becomes the bold
        // (§l) tag with a dark blue (§1) caption below it.
        if (e.getLine(1).equalsIgnoreCase("[Clear]")) {
            e.setLine(1, "§l[Clear]");
            e.setLine(2, "§1Clear Inventory");
        }
    }
    @EventHandler
    public void onClearSignInteract(PlayerInteractEvent e){
        if(e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        // Any right-clicked block arrives here, so the state is checked before the cast. Matching
        // "§l[Clear]" means only signs formatted by onClearSignChange clear the inventory.
        if(e.getClickedBlock().getState() instanceof Sign) {
            Sign sign = (Sign) e.getClickedBlock().getState();
            if(sign.getLine(1).equalsIgnoreCase("§l[Clear]")) {
                Player player = e.getPlayer();
                PlayerInventory pi = player.getInventory();
                pi.clear();
                player.sendMessage(ChatColor.GREEN + "Inventory Cleared!");
            }
        }
    }
    @EventHandler
    public void onDefaultSignChange(SignChangeEvent e){
        if(e.getLine(1).equalsIgnoreCase("[Default]")) {
            e.setLine(1, "§l[Default]");
            e.setLine(2, "§1Get a kit");
        }
    }
    @EventHandler
    public void onDefaultSignInteract(PlayerInteractEvent e){
        if(e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        if (e.getClickedBlock().getState() instanceof Sign) {
            Sign sign = (Sign) e.getClickedBlock().getState();
            // Only holders of dk.cooldown get this kit, and this path touches neither cooldown
            // list, so each click adds the items again.
            if(sign.getLine(1).equalsIgnoreCase("§l[Default]") && e.getPlayer().hasPermission("dk.cooldown")) {
                Player player = e.getPlayer();
                PlayerInventory pi = player.getInventory();
                pi.addItem(new ItemStack(Material.STONE_SWORD, 1));
                pi.addItem(new ItemStack(Material.STONE_PICKAXE, 1));
                pi.addItem(new ItemStack(Material.STONE_AXE, 1));
                pi.addItem(new ItemStack(Material.APPLE, 5));
                pi.setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
                pi.setBoots(new ItemStack(Material.LEATHER_BOOTS));
                pi.setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
                pi.setHelmet(new ItemStack(Material.LEATHER_HELMET));
                player.sendMessage(ChatColor.GREEN + "Default Kit Added!");
            }
        }
    }
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event){
        Inventory inv = event.getInventory();
        // The menu is recognized only by this title, which must equal the one SimpleKits.onCommand
        // builds.
        if(!inv.getTitle().equals(ChatColor.DARK_RED + "Kits")){
            return;
        }
        if(!(event.getWhoClicked() instanceof Player)) {
            return;
        }
        Player player = (Player) event.getWhoClicked();
        ItemStack item = event.getCurrentItem();
        PlayerInventory pi = player.getInventory();
        // Raw slots 0–8 are the 9-slot menu, and a raw slot of 9 or more is in the player's own
        // inventory. Those clicks, and clicks on empty slots, are cancelled and the menu closes.
        if(item == null || event.getRawSlot() >= inv.getSize()) {
            event.setCancelled(true);
            player.closeInventory();
            return;
        }
        // The branches test material only, matching the sword, bow and barrier icons in slots 0, 1
        // and 8. They are separate ifs, but an icon can match at most one.
        if(item.getType() == Material.STONE_SWORD && player.hasPermission("dk.cooldown")) {
            pi.addItem(new ItemStack(Material.STONE_SWORD));
            pi.addItem(new ItemStack(Material.STONE_PICKAXE));
            pi.addItem(new ItemStack(Material.STONE_AXE));
            pi.addItem(new ItemStack(Material.APPLE, 5));
            pi.setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
            pi.setBoots(new ItemStack(Material.LEATHER_BOOTS));
            pi.setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
            pi.setHelmet(new ItemStack(Material.LEATHER_HELMET));
            player.sendMessage(ChatColor.GREEN + "Default Kit Added!");
            event.setCancelled(true);
            player.closeInventory();
        }
        if(item.getType() == Material.BOW && player.hasPermission("dk.archer")
                && (!plugin.archerCooldown.contains(player) || player.hasPermission("dk.cooldown"))) {
            pi.addItem(new ItemStack(Material.BOW, 1));
            pi.addItem(new ItemStack(Material.APPLE, 5));
            pi.addItem(new ItemStack(Material.ARROW, 32));
            pi.setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
            pi.setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
            pi.setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
            pi.setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
            player.sendMessage(ChatColor.GREEN + "Archer Kit Added!");
            plugin.archerCooldown.add(player);
            // 25000 ticks is about 20 minutes 50 seconds at 20 ticks per second. remove drops only
            // one occurrence if the player was added more than once.
            plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, () -> plugin.archerCooldown.remove(player), 25000L);
            event.setCancelled(true);
            player.closeInventory();
        }
        if(item.getType() == Material.BARRIER) {
            pi.clear();
            event.setCancelled(true);
            player.closeInventory();
        }
        // Every click reaching here is cancelled so no icon leaves the menu, whether or not a
        // branch matched.
        event.setCancelled(true);
        player.closeInventory();
    }
}
