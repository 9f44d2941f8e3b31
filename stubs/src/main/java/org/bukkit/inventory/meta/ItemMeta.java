// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	private String displayName;
	private List<String> lore;
	private final Map<Enchantment, Integer> enchants = new HashMap<>();

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// Ignores the flag; replacing gives false, where Bukkit says true on a changed level.
		return enchants.put(enchantment, level) == null;
	}

	public Map<Enchantment, Integer> getEnchants() {
		return enchants;
	}

	/** Flags only change a client's tooltip. */
	public void addItemFlags(ItemFlag... flags) {
	}
}
