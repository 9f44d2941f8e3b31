// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();
	private final World world;

	public Player(World world, String... permissions) {
		super(permissions);
		this.world = world;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Player getPlayer() {
		return this;
	}

	public World getWorld() {
		return world;
	}

	/**
	 * A new blank location; Bukkit gives the player's position.
	 */
	public Location getLocation() {
		return new Location();
	}
}
