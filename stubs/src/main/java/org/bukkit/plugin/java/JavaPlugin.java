// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
	private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();
	private Server server;

	/** Creates the main class, so that getPlugin returns it, and enables it. */
	public static void load(Server server, String main) throws ReflectiveOperationException {
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).newInstance();
		plugin.server = server;
		plugins.put(plugin.getClass(), plugin);
		plugin.onEnable();
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		// Null when unloaded; Bukkit throws instead.
		return type.cast(plugins.get(type));
	}

	public Server getServer() {
		return server;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
