/*
 * Plugin entry point that registers the drop listener and binds the give command when the plugin
 * is enabled.
 */
package melvivan.itemmagnet;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class ItemMagnet extends JavaPlugin {
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new onBlockBreak(), this);
		getCommand("giveItemMagnet").setExecutor(new giveItemMagnet());
 	}
	/**
	 * Translates '&' colour codes; the other classes build every message with it and compare the
	 * magnet's name through it.
	 */
	public String colorize(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

	@Override
	public void onDisable() {
		
	}

}
