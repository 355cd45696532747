package org.bukkit.event;

/** Stand-in for the Bukkit API's Listener: an object whose EventHandler methods take events */
public interface Listener {
}
