// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
	private final List<ItemStack> ground = new ArrayList<>();

	/**
	 * Only records the item; Bukkit spawns an item entity near the location.
	 */
	public void dropItemNaturally(Location location, ItemStack item) {
		ground.add(item);
	}

	public List<ItemStack> getGround() {
		return ground;
	}
}
