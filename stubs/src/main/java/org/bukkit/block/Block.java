// Stand-in for the Bukkit API.
package org.bukkit.block;

import java.util.Arrays;
import java.util.Collection;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

public class Block {
	private final Material type;
	private final Collection<ItemStack> drops;

	public Block(Material type, ItemStack... drops) {
		this.type = type;
		this.drops = Arrays.asList(drops);
	}

	public Material getType() {
		return type;
	}

	public Collection<ItemStack> getDrops(ItemStack tool) {
		// Silk touch gives the block itself, else fixed drops; Bukkit derives drops.
		return tool.getItemMeta().getEnchants().containsKey(Enchantment.SILK_TOUCH) ? Arrays.asList(new ItemStack(type, 1)) : drops;
	}
}
