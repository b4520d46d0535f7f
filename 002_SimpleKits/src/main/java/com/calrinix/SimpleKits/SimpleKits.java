/*
 * Main plugin class: on enable it registers KitListener and logs the plugin name and version, and
 * onCommand serves the default, ci and archer commands. The default and archer kits each keep a
 * list of players on cooldown. A player is added when a kit is given, and a scheduled sync task
 * removes them after a fixed number of ticks. Calls that do not return early, such as ci and
 * archer, end by opening a nine-slot menu titled Kits, whose clicks KitListener handles.
 */
package com.calrinix.SimpleKits;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

//main class

public class SimpleKits extends JavaPlugin {
	@Override
	public void onEnable() 
	{
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();

		// Sign and menu events are handled only after this registration runs during enable.
		registerEvents();

		logger.info(pdfFile.getName() + " has been enabled (V." + pdfFile.getVersion() + ")");
	}
	@Override
	public void onDisable() 
	{
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();

		logger.info(pdfFile.getName() + " has been disabled (V." + pdfFile.getVersion() + ")");
	}
	
	
	
	
	
	/**
	 * Sets the display name on the item's own meta and returns the same ItemStack, so it can wrap
	 * a new stack inline, as in the menu build below.
	 */
	private ItemStack nameItem(ItemStack item, String name){
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
    }
	
	
	
	
	
	
	
	
	
	
	/**
	 * Players who took the default kit. As a List it can hold one player several times, and
	 * contains finds them while any entry remains.
	 */
	ArrayList<Player> cooldown = new ArrayList<Player>();

	/**
	 * Players who took the archer kit, each entry removed 25000 ticks after it was added.
	 */
	ArrayList<Player> archerCooldown = new ArrayList<Player>();
	
	
	
	@Override // kit commands
	public boolean onCommand(CommandSender sender, Command cmd, String label, String []args)
	{
		// Console and command blocks never get kits; dk.default only chooses which refusal they
		// see, and returning false lets Bukkit also send the command's usage text.
		if(!(sender instanceof Player))
		{
			if (!sender.hasPermission("dk.default")) {
            	sender.sendMessage(ChatColor.RED + "You do not have permission");
            	return false;
            }
			else
			{
			sender.sendMessage(ChatColor.RED + "Only players can get kits!");
			return false;
			}
		}
		Player player = (Player)sender;
		PlayerInventory pi = player.getInventory();
		
		if(cmd.getName().equalsIgnoreCase("default")) // get default kit
		{
			// Holders of dk.cooldown skip the wait.
			if (cooldown.contains(player) && !player.hasPermission("dk.cooldown")) {
	            player.sendMessage(ChatColor.RED + "You cannot get another kit yet!");
	            return false;
	            
          }
			// Without dk.cooldown the command stops with false and no message of its own, so only
			// dk.cooldown holders get this kit, and the check above never holds them back.
			if (player.hasPermission("dk.cooldown")) {
	            
	        }
			else
			{
				return false;
			}
	            pi.addItem(new ItemStack(Material.STONE_SWORD, 1));
	            pi.addItem(new ItemStack(Material.STONE_PICKAXE, 1));
	            pi.addItem(new ItemStack(Material.STONE_AXE, 1));
	            pi.addItem(new ItemStack(Material.APPLE, 5));
	            pi.setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
	            pi.setBoots(new ItemStack(Material.LEATHER_BOOTS));
	            pi.setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
	            pi.setHelmet(new ItemStack(Material.LEATHER_HELMET));
	            player.sendMessage(ChatColor.GREEN + "Default Kit Added!");
	            
	            // Each use adds one entry and schedules one removal; ArrayList.remove drops only
	            // the first match, so two quick uses keep the player listed until the second task
	            // runs.
	            cooldown.add(player);
                // 24000 ticks at the normal 20 ticks per second is 1200 seconds, or 20 minutes; a
                // sync task runs on the server thread, the same thread that handles commands and
                // edits this list.
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                    @Override
                    public void run() {
                       cooldown.remove(player);
                    }
                }, 24000L);
                
	    		// Returning here keeps the default command from falling through to the menu below.
	    		return true;
			
	    		
	    		}
		else if(cmd.getName().equalsIgnoreCase("ci")) // clear inventory
		{
			if(!player.hasPermission("dk.ci"))
			{
				player.sendMessage(ChatColor.RED + "You do not have permission!");
				return false;
			}
			// There is no return after clearing, so ci carries on past the archer check and also
			// opens the Kits menu.
			pi.clear();
            player.sendMessage(ChatColor.GREEN + "Inventory Cleared!");
		}
		
		
		
		
		if(cmd.getName().equalsIgnoreCase("archer")) // get archer kit
		{
			if(!player.hasPermission("dk.archer")) 
			{
				player.sendMessage(ChatColor.RED + "You do not have permission");
				return false;
			}
			// Only the archer list is checked, so a default-kit cooldown does not block this kit.
			if (archerCooldown.contains(player) && !player.hasPermission("dk.cooldown")) {
	            player.sendMessage(ChatColor.RED + "You cannot get another kit yet!");
	            return false;
            }
			pi.addItem(new ItemStack(Material.BOW, 1));
            pi.addItem(new ItemStack(Material.APPLE, 5));
            pi.addItem(new ItemStack(Material.ARROW, 32));
            pi.setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
            pi.setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
            pi.setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
            pi.setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
            
            player.sendMessage(ChatColor.GREEN + "Archer Kit Added!");
            
            archerCooldown.add(player);
            // 25000 ticks is 1250 seconds, about 20.8 minutes.
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                @Override
                public void run() {
                   archerCooldown.remove(player);
                }
            }, 25000L);
		}
		
		
		
	    

	    // The null holder and the Kits title are what onInventoryClick checks to recognise this
	    // menu; size 9 is one row.
	    Inventory inv = Bukkit.createInventory(null, 9, "Kits"); // create new inv

	    ItemStack defaultKit = nameItem(new ItemStack(Material.STONE_SWORD), ChatColor.DARK_GREEN + "Default"); // make item

	    // Slot 0 holds the named stone sword, which the click handler answers with the default
	    // kit.
	    inv.setItem(0, defaultKit); // add item to inventory

	    player.openInventory(inv); // open inventory to player
		
		
		return true;
		}
	
	/**
	 * Called from onEnable; a single KitListener instance handles every sign and menu event.
	 */
	public void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new KitListener(), this);
	}
	}
