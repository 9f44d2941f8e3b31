// Stand-in for the Bukkit API: slot 0 is the main hand.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];
	private ItemStack offHand;

	public ItemStack getItemInMainHand() {
		return contents[0] != null ? contents[0] : new ItemStack(Material.AIR, 0);
	}

	public ItemStack getItemInOffHand() {
		return offHand != null ? offHand : new ItemStack(Material.AIR, 0);
	}

	public void setItemInOffHand(ItemStack item) {
		offHand = item;
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	public ItemStack[] getContents() {
		return contents;
	}

	public int firstEmpty() {
		return Arrays.asList(contents).indexOf(null);
	}

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			// No stacking; a full inventory throws, where Bukkit's addItem returns the leftovers.
			contents[firstEmpty()] = item;
		}
	}
}
