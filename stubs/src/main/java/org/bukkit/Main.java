// Stand-in for the server program: loads the plug-in on the classpath and lets one player drive it from standard input.
package org.bukkit;

import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Main {
    public final Server server = new Server();
    public final Player player;
    private Block block = new Block(new BlockState());

    public Main(String... permissions) throws ReflectiveOperationException {
        server.load();
        player = new Player(permissions);
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Main main = new Main(args);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                main.handle(in.nextLine().trim());
            } catch (RuntimeException | ReflectiveOperationException e) {
                System.out.println("error: " + e);
            }
        }
        main.server.stop();
    }

    public Object handle(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        Object event = null;
        switch (words[0]) {
            case "console" -> server.dispatchCommand(server.getConsoleSender(), rest);
            case "sign" -> {
                // The sign and its event share this array, so a handler's setLine edits the sign
                // at once, whereas a real server copies the lines to the sign after the event.
                String[] lines = {"", rest, "", ""};
                block = new Block(new Sign(lines));
                event = new SignChangeEvent(lines);
            }
            case "rightclick" -> event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block);
            case "leftclick" -> event = new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, block);
            case "click" -> event = new InventoryClickEvent(player,
                    player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory(), Integer.parseInt(rest));
            // Ticks pass only here, by the given count, while a real server advances about twenty
            // ticks each second on its own.
            case "wait" -> server.getScheduler().tick(Long.parseLong(rest));
            case "inv" -> System.out.println(player.getInventory());
            default -> {
                if (line.startsWith("/")) {
                    server.dispatchCommand(player, line.substring(1));
                } else if (!line.isEmpty()) {
                    System.out.println("unknown input: " + line);
                }
            }
        }
        if (event != null) {
            server.getPluginManager().callEvent(event);
        }
        if (event instanceof SignChangeEvent) {
            System.out.println("sign: " + block.getState());
        }
        return event;
    }
}
