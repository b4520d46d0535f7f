// Stand-in for the server API: a player's 36 slots, then boots, leggings, chestplate and helmet.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory extends Inventory {
    public PlayerInventory() {
        super(null, 40, "Inventory");
    }

    /**
     * Takes the first empty slot and never stacks, whereas Bukkit merges stacks and returns
     * leftovers.
     */
    public void addItem(ItemStack... added) {
        for (ItemStack item : added) {
            for (int slot = 0; slot < 36; slot++) {
                if (items[slot] == null) {
                    items[slot] = item;
                    break;
                }
            }
        }
    }

    public void setBoots(ItemStack item) {
        setItem(36, item);
    }

    public void setLeggings(ItemStack item) {
        setItem(37, item);
    }

    public void setChestplate(ItemStack item) {
        setItem(38, item);
    }

    public void setHelmet(ItemStack item) {
        setItem(39, item);
    }

    public void clear() {
        Arrays.fill(items, null);
    }
}
