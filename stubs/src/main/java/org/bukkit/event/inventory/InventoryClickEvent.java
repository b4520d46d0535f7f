// Stand-in for the server API: a player clicks a slot of an inventory, or of their own past its end.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final Player player;
    private final Inventory inventory;
    private final int slot;
    private final ItemStack item;
    private boolean cancelled;

    public InventoryClickEvent(Player player, Inventory inventory, int slot) {
        this.player = player;
        this.inventory = inventory;
        this.slot = slot;
        // Past the top, a raw slot maps to player slot raw minus top size, whereas Bukkit's view
        // starts at slot 9 with the hotbar last.
        this.item = slot < inventory.getSize() ? inventory.getContents()[slot]
                : player.getInventory().getContents()[slot - inventory.getSize()];
    }

    public Inventory getInventory() {
        return inventory;
    }

    public int getRawSlot() {
        return slot;
    }

    public Player getWhoClicked() {
        return player;
    }

    public ItemStack getCurrentItem() {
        return item;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
