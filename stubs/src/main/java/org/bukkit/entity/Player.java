// Stand-in for the server API: a player, with an inventory and the inventory it has open.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();
    private Inventory open;

    public Player(String... permissions) {
        super(permissions);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Null when nothing is open, whereas Bukkit's returns an InventoryView and never null.
     */
    public Inventory getOpenInventory() {
        return open;
    }

    public void openInventory(Inventory inv) {
        open = inv;
        System.out.println("opened " + inv);
    }

    public void closeInventory() {
        if (open != null) {
            System.out.println("closed " + open.getTitle());
        }
        open = null;
    }
}
