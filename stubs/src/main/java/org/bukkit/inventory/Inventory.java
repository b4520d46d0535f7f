// Stand-in for the server API: a titled row of item slots.
package org.bukkit.inventory;

public class Inventory {
    private final Object holder;
    private final String title;
    protected final ItemStack[] items;

    public Inventory(Object holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public Object getHolder() {
        return holder;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    /**
     * Hands out the live array, so writes reach the inventory, whereas Bukkit's getContents
     * returns a new array.
     */
    public ItemStack[] getContents() {
        return items;
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title);
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.append("\n  ").append(slot).append(": ").append(items[slot]);
            }
        }
        return text.toString();
    }
}
