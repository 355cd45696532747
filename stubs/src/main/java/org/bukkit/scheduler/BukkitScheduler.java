package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.plugin.Plugin;

/** Stand-in for the Bukkit API's BukkitScheduler: runs delayed tasks as ticks pass */
public class BukkitScheduler {

	private final Map<Long, List<Runnable>> tasks = new HashMap<>();
	private long currentTick;
	private int lastTaskId;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		// Only null is refused here; Bukkit also rejects a plugin that is not enabled.
		if (plugin == null) {
			throw new IllegalArgumentException("Plugin cannot be null");
		}
		tasks.computeIfAbsent(currentTick + delay, t -> new ArrayList<>()).add(task);
		return ++lastTaskId;
	}

	public void tick() {
		List<Runnable> due = tasks.remove(++currentTick);
		if (due != null) {
			due.forEach(Runnable::run);
		}
	}

}
