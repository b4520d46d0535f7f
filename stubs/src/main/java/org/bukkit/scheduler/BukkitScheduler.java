// Stand-in for the server API: runs each task once, when its delay in server ticks has passed.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
    private long tick;

    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        tasks.computeIfAbsent(tick + delay, due -> new ArrayList<>()).add(task);
    }

    public void tick(long ticks) {
        tick += ticks;
        while (!tasks.isEmpty() && tasks.firstKey() <= tick) {
            tasks.pollFirstEntry().getValue().forEach(Runnable::run);
        }
    }
}
