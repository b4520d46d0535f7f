// Stand-in for the server API: static access to the running server.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(holder, size, title);
    }
}
