/*
 * Gives the magnet through a command: a sender with itemmagnet.give names an online player, and if
 * that player's off-hand is empty it builds a compass with the magnet display name, a hidden
 * enchantment glow and lore, then places it straight into the off-hand. The listener identifies
 * the magnet only by the colourized display name, so the text set here must stay identical to the
 * one it compares.
 */
package melvivan.itemmagnet;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class giveItemMagnet implements CommandExecutor {
	private ItemMagnet plugin = JavaPlugin.getPlugin(ItemMagnet.class);
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("itemmagnet.give")) {
			
			if (args.length == 0) {
				sender.sendMessage(plugin.colorize("&cUsage: /giveItemMagnet <playername>"));
				return true;
			}
		// Two or more arguments skip this block and still return true without any message.
		if (args.length == 1) {
			Player target = plugin.getServer().getPlayer(args[0]);
			
			if (target == null) {
				sender.sendMessage(plugin.colorize("&cPlayer not found!"));
			}
			else {
				// The refusal goes to the target rather than the sender, and an occupied off-hand
				// is never overwritten.
				if (target.getInventory().getItemInOffHand().getData().getItemType() != Material.AIR) {
					target.sendMessage(plugin.colorize("&cYour off-hand must be empty in order to receive this item!"));
					return true;
				}
				ItemStack magnet = new ItemStack(Material.COMPASS, 1);
				ItemMeta magnetMeta = magnet.getItemMeta();
				magnetMeta.setDisplayName(plugin.colorize("&3&lItem Magnet"));
				// With HIDE_ENCHANTS added below, this enchantment only gives the item its glint;
				// its tooltip line stays hidden.
				magnetMeta.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
				magnetMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
				ArrayList<String> magnetLore = new ArrayList<>();
				magnetLore.add(plugin.colorize("&8Specialty Item"));
				magnetLore.add(plugin.colorize("&r"));
				magnetLore.add(plugin.colorize("&7Causes all item drops to go"));
				magnetLore.add(plugin.colorize("&7directly to your inventory."));
				magnetLore.add(plugin.colorize("&r"));
				magnetLore.add(plugin.colorize("&dPlace in off-hand to equip!"));
				magnetMeta.setLore(magnetLore);
				magnet.setItemMeta(magnetMeta);
				target.getInventory().setItemInOffHand(magnet);
				target.sendMessage(plugin.colorize("&a(!) You have received a &3&lItem Magnet&a! &7(Specialty Item)"));
				target.sendMessage(plugin.colorize(" &7&oLeave it in your off-hand to keep it activated!"));
			}
		}
		return true;
			}
		else {
			sender.sendMessage(plugin.colorize("&cYou do not have permission to execute this command!"));
		}
		return true;
	}

}
