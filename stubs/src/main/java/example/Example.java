// Stand-in for the Bukkit API: the example start, playing the server's part.
package example;

import static org.bukkit.Material.*;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class Example {
	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server();
		server.load();
		Player steve = server.join("Steve", "itemmagnet.give");
		PlayerInventory inventory = steve.getInventory();
		server.dispatchCommand(steve, args.length == 0 ? "giveItemMagnet Steve" : String.join(" ", args));
		inventory.setItem(0, tool(DIAMOND_PICKAXE, Enchantment.LOOT_BONUS_BLOCKS));
		server.getPluginManager().callEvent(new BlockBreakEvent(new Block(DIAMOND_ORE, new ItemStack(DIAMOND, 1)), steve));
		inventory.setItem(0, tool(DIAMOND_SWORD, Enchantment.LOOT_BONUS_MOBS));
		server.getPluginManager().callEvent(new EntityDeathEvent(new LivingEntity(steve), new ItemStack(ROTTEN_FLESH, 2)));
		System.out.println("Steve was told: " + steve.getMessages());
		System.out.println("Off-hand: " + inventory.getItemInOffHand() + " " + inventory.getItemInOffHand().getItemMeta().getDisplayName());
		System.out.println("Inventory: " + Arrays.toString(inventory.getContents()).replace(", null", ""));
		System.out.println("On the ground: " + steve.getWorld().getGround());
	}

	/** A tool enchanted at level III. */
	private static ItemStack tool(Material type, Enchantment enchantment) {
		ItemStack tool = new ItemStack(type, 1);
		ItemMeta meta = tool.getItemMeta();
		meta.addEnchant(enchantment, 3, true);
		tool.setItemMeta(meta);
		return tool;
	}
}
