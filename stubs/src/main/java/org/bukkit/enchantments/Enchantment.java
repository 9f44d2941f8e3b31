// Stand-in for the Bukkit API.
package org.bukkit.enchantments;

public enum Enchantment {
	ARROW_DAMAGE, LOOT_BONUS_BLOCKS, LOOT_BONUS_MOBS, SILK_TOUCH
}
