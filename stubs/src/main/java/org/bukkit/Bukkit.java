package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Stand-in for the Bukkit API's Bukkit: the server's plugin manager and scheduler */
public final class Bukkit {

	private static PluginManager pluginManager = new PluginManager();
	private static BukkitScheduler scheduler = new BukkitScheduler();

	public static PluginManager getPluginManager() { return pluginManager; }

	public static BukkitScheduler getScheduler() { return scheduler; }

	/**
	 * Bukkit has no reset; this swaps in a fresh manager and scheduler.
	 */
	public static void reset() {
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
	}

}
