package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

/** Stand-in for the Bukkit API's JavaPlugin: the base of a plugin's main class */
public abstract class JavaPlugin implements Plugin {
}
