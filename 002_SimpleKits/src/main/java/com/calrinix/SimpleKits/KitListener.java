/*
 * Turns specially labelled signs into clickable kit and clear-inventory signs, and gives the
 * default kit from the Kits menu. The two SignChangeEvent handlers rewrite a sign whose second
 * line reads [Clear] or [Default] into a bold label. The two PlayerInteractEvent handlers compare
 * a right-clicked sign against exactly that formatted text. The click handler reacts only to the
 * holderless inventory titled Kits that the plugin's command opens.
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

// events

public class KitListener implements Listener {
	
	
	@EventHandler
	public void onClearSignChange(SignChangeEvent e)
	{
		
		// Line index 1 is the sign's second line, and the match ignores case, so [clear] or
		// [CLEAR] also qualify.
		if(e.getLine(1).equalsIgnoreCase("[Clear]"))
		{
			//code to change sign's appearance
			e.setLine(1, "§l[Clear]");
		    // §l makes the label bold and §1 turns the third line dark blue; onClearSignInteract
		    // looks for the exact bold text written on line index 1.
		    e.setLine(2, "§1Clear Inventory");
		}
		
		
	}
	
	
	@EventHandler // clear inventory when a clear sign is right-clicked
	public void onClearSignInteract(final PlayerInteractEvent e) {
		
		// Left clicks and clicks in the air are ignored; with RIGHT_CLICK_BLOCK a clicked block is
		// present for getClickedBlock to read.
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK) 
	    	return;
	    if (e.getClickedBlock().getState() instanceof Sign) {
	       Sign s = (Sign)e.getClickedBlock().getState();
	                
	       // Compares against the text onClearSignChange stores, including the §l prefix.
	       if (s.getLine(1).equalsIgnoreCase("§l[Clear]")) {
	        
	    	   Player p = e.getPlayer();
	            PlayerInventory pi = p.getInventory();
	            
	            
	            
	            // Empties the whole inventory with no permission check, unlike the ci command,
	            // which requires dk.ci.
	            pi.clear();
	            p.sendMessage(ChatColor.GREEN + "Inventory Cleared!");
	        }
	}
	}
	@EventHandler
	public void onDefaultSignChange(SignChangeEvent c)
	{
		
		// Same second-line match as the clear sign, case ignored.
		if(c.getLine(1).equalsIgnoreCase("[Default]"))
		{
			//code to change sign's appearance
			c.setLine(1, "§l[Default]");
		    c.setLine(2, "§1Get a kit");
		}
		
		
	}
	
	
	@EventHandler // give the default kit when a default sign is right-clicked
	public void onDefaultSignInteract(final PlayerInteractEvent c) {
		
		if (c.getAction() != Action.RIGHT_CLICK_BLOCK) 
	    	return;
	    if (c.getClickedBlock().getState() instanceof Sign) {
	       Sign s = (Sign)c.getClickedBlock().getState();
	                
	       // Only players holding dk.cooldown receive the kit, and others get no message; no
	       // cooldown list is consulted, so the sign can be used again at once.
	       if (s.getLine(1).equalsIgnoreCase("§l[Default]") && c.getPlayer().hasPermission("dk.cooldown")) {
	        
	    	   Player p = c.getPlayer();
	            PlayerInventory pi = p.getInventory();
	            // addItem fills free slots, while the four set calls replace any armour already
	            // worn.
	            pi.addItem(new ItemStack(Material.STONE_SWORD, 1));
	            pi.addItem(new ItemStack(Material.STONE_PICKAXE, 1));
	            pi.addItem(new ItemStack(Material.STONE_AXE, 1));
	            pi.addItem(new ItemStack(Material.APPLE, 5));
	            pi.setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
	            pi.setBoots(new ItemStack(Material.LEATHER_BOOTS));
	            pi.setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
	            pi.setHelmet(new ItemStack(Material.LEATHER_HELMET));
	            p.sendMessage(ChatColor.GREEN + "Default Kit Added!");
	        }
	}
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
	    Inventory inv = event.getInventory();
	    // The menu built by the command has the title Kits and a null holder, so an inventory with
	    // that title but with a holder is skipped.
	    if (!inv.getTitle().equals("Kits") || inv.getHolder() != null)
	        return;

	    if (!(event.getWhoClicked() instanceof Player))
	        return;

	    Player player = (Player) event.getWhoClicked();
	    ItemStack item = event.getCurrentItem();
	    PlayerInventory pi = player.getInventory();

	    // A raw slot below the menu size means the click was in the nine menu slots, not in the
	    // player's own inventory shown beneath; the stone sword in slot 0 is the Default icon.
	    if (item != null && event.getRawSlot() < inv.getSize() && item.getType() == Material.STONE_SWORD
	            && player.hasPermission("dk.cooldown")) {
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

	    
	    // Every click in the menu reaches here, so nothing can be taken out of it, and the menu
	    // closes on any click, including one that gave no kit.
	    event.setCancelled(true);
	    player.closeInventory();
	}
}
