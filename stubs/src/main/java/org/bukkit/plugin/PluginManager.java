package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Stand-in for the Bukkit API's PluginManager: loads plugins and hands events to their listeners */
public class PluginManager {

	private final Map<String, Plugin> plugins = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public void loadPlugin() throws Exception {
		Properties description = new Properties();
		description.load(PluginManager.class.getResourceAsStream("/plugin.yml"));
		Plugin plugin = (Plugin) Class.forName(description.getProperty("main")).newInstance();
		plugins.put(description.getProperty("name"), plugin);
		plugin.onEnable();
	}

	public Plugin getPlugin(String name) { return plugins.get(name); }

	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

	public void callEvent(Object event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				EventHandler handler = method.getAnnotation(EventHandler.class);
				if (handler == null || !method.getParameterTypes()[0].isInstance(event)
						|| handler.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
					continue;
				}
				try {
					method.invoke(listener, event);
				} catch (ReflectiveOperationException e) {
					// A handler that throws ends the whole call with this exception; Bukkit
					// instead logs it and goes on to the other listeners.
					throw new IllegalStateException(e);
				}
			}
		}
	}

}
