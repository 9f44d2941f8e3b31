// Stand-in for the Bukkit API: the server.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final World world = new World();

	/** Loads the plug-in that plugin.yml describes. */
	public void load() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(((String) name).toLowerCase(), new PluginCommand());
		}
		JavaPlugin.load(this, (String) description.get("main"));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Runs a command line, without its slash, as the sender. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** Puts a player with these permissions online. */
	public Player join(String name, String... permissions) {
		Player player = new Player(world, permissions);
		players.put(name, player);
		return player;
	}

	public Player getPlayer(String name) {
		// Exact, case-sensitive name only; Bukkit also accepts a name prefix, ignoring case.
		return players.get(name);
	}
}
