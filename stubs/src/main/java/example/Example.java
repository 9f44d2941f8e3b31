// Stand-in for the Bukkit API: the example start, playing the server's part.
package example;

import static org.bukkit.Material.*;

import java.util.Arrays;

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
		// Bukkit's Server is an interface supplied by the running server, but this stub is
		// constructed directly, and its load, join and the player's getMessages have no Bukkit
		// counterpart.
		Server server = new Server();
		server.load();
		Player steve = server.join("Steve", "itemmagnet.give");
		PlayerInventory inventory = steve.getInventory();
		server.dispatchCommand(steve, "giveItemMagnet Steve");
		ItemStack pickaxe = new ItemStack(DIAMOND_PICKAXE, 1);
		ItemMeta meta = pickaxe.getItemMeta();
		meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, 3, true);
		pickaxe.setItemMeta(meta);
		inventory.setItem(0, pickaxe);
		server.getPluginManager().callEvent(new BlockBreakEvent(new Block(DIAMOND_ORE, new ItemStack(DIAMOND, 1)), steve));
		server.getPluginManager().callEvent(new EntityDeathEvent(new LivingEntity(steve), new ItemStack(ROTTEN_FLESH, 2)));
		System.out.println("Steve was told: " + steve.getMessages());
		System.out.println("Off-hand: " + inventory.getItemInOffHand() + " " + inventory.getItemInOffHand().getItemMeta().getDisplayName());
		System.out.println("Inventory: " + Arrays.toString(inventory.getContents()).replace(", null", ""));
		System.out.println("On the ground: " + steve.getWorld().getGround());
	}
}
