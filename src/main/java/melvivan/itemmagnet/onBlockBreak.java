/*
 * Sends drops straight to a player whose off-hand holds the magnet, for blocks they break and mobs
 * they kill. Each drop may first be raised by a random roll keyed to the main-hand Fortune or
 * Looting level. It then goes into the inventory when a slot is empty, or else to the ground at
 * the player's feet. Once the drops are handled, the normal ones are suppressed, through
 * setDropItems(false) for blocks and by clearing the drop list for mobs.
 */
package melvivan.itemmagnet;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class onBlockBreak implements Listener {
    private ItemMagnet plugin = JavaPlugin.getPlugin(ItemMagnet.class);

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {

        Player p = event.getPlayer();
        ItemStack item = p.getInventory().getItemInOffHand();
        // Block breaks also require the off-hand item to be a compass; its name is then compared
        // to the same colourized text giveItemMagnet sets.
        if (item.getData().getItemType() == Material.COMPASS) {
        if (plugin.colorize("&3&lItem Magnet").equals(item.getItemMeta().getDisplayName())) {
            // Drops are worked out as if the block were broken with the main-hand item.
            for (ItemStack drop : event.getBlock().getDrops(p.getInventory().getItemInMainHand())) {
            	// Returning here, inside the loop, skips setDropItems(false), so the block drops
            	// normally.
            	if (p.getInventory().getItemInMainHand().getType() == Material.AIR) // If the player is holding nothing, return.
            		return;
            	else if (p.getInventory().getItemInMainHand().getItemMeta().getEnchants().containsKey(Enchantment.LOOT_BONUS_BLOCKS)) {
                    // Levels above 3 match none of the branches below and leave the amount
                    // unchanged.
                    int level = p.getInventory().getItemInMainHand().getItemMeta().getEnchants().get(Enchantment.LOOT_BONUS_BLOCKS);
            		// Only these ores are multiplied; drops from other blocks still go to the
            		// inventory at their usual amount.
            		if (event.getBlock().getType() == Material.COAL_ORE || event.getBlock().getType() == Material.DIAMOND_ORE || event.getBlock().getType() == Material.EMERALD_ORE || event.getBlock().getType() == Material.QUARTZ_ORE || event.getBlock().getType() == Material.LAPIS_ORE) {            	
                	Random random = new Random();
                	//  Fortune I - roll of 1 to 3, a 3 doubles the drop.

                	if (level == 1) {
                        // Example: one coal becomes 2 when nextInt(3) returns 2, a one-in-three
                        // chance.
                        int num = random.nextInt(3) + 1;
                        if (num == 1)
                            drop.setAmount(drop.getAmount());
                        if (num == 2)
                            drop.setAmount(drop.getAmount());
                        if (num == 3)
                            drop.setAmount(drop.getAmount()*2);
                	}
                	//  Fortune II - roll of 1 to 4, higher rolls give more items.

                	if (level == 2) { 
                		// Average multiplier is (1+1+2+3)/4 = 1.75.
                		int num = random.nextInt(4) + 1;
                		if (num == 1)
                			drop.setAmount(drop.getAmount());
                		if (num == 2)
                			drop.setAmount(drop.getAmount());
                        if (num == 3)
                            drop.setAmount(drop.getAmount()*2);
                        if (num == 4)
                            drop.setAmount(drop.getAmount()*3);
                	}
                	//  Fortune III - roll of 1 to 5, higher rolls give more items.

                	if (level == 3) {
                		// Average multiplier is (1+1+2+3+4)/5 = 2.2; a drop of 3 becomes 12 on a
                		// roll of 5.
                		int num = random.nextInt(5) + 1;
                		if (num == 1)
                			drop.setAmount(drop.getAmount());
                		if (num == 2)
                			drop.setAmount(drop.getAmount());
                        if (num == 3)
                            drop.setAmount(drop.getAmount()*2);
                        if (num == 4)
                            drop.setAmount(drop.getAmount()*3);
                        if (num == 5)
                            drop.setAmount(drop.getAmount()*4);
                	}
            	}
            }
            // Only a fully empty slot counts, so a drop that could merge into a partial stack
            // still goes to the ground when no slot is free.
            if (p.getInventory().firstEmpty() != -1) // if the player has an empty slot.
                p.getInventory().addItem(drop); // Gives the player the drop directly.
            	else {
                    // This message is sent once for every drop that lands on the ground.
                    p.sendMessage(plugin.colorize("&c(!) Your inventory is full! Items have been dropped on the ground at your feet instead!"));
                    p.getPlayer().getWorld().dropItemNaturally(p.getLocation(), drop);
            	}
            	}
            	// Placed after the loop, so suppression happens only once every drop has been
            	// handed over.
            	event.setDropItems(false); // Makes it so the original drops will not spawn              	
        	}
        }
    }
    @EventHandler
	public void entityDie(EntityDeathEvent event) {
    	// getKiller is null unless a player did the killing, and instanceof rejects null.
    	if (event.getEntity().getKiller() instanceof Player) {
        	Player p = event.getEntity().getKiller();
        	ItemStack offHand = p.getInventory().getItemInOffHand();
        	// hasItemMeta guards the getItemMeta call; unlike the block handler, any item type
        	// carrying the magnet name qualifies.
        	if (offHand.hasItemMeta() && plugin.colorize("&3&lItem Magnet").equals(offHand.getItemMeta().getDisplayName())) {
        		for (ItemStack drop : event.getDrops()) {
                	// Same early exit as for blocks: the drop list is not cleared, so the mob
                	// drops normally.
                	if (p.getInventory().getItemInMainHand().getType() == Material.AIR) { // If the player is holding nothing, return.
                		return;
        		} else if (p.getInventory().getItemInMainHand().getItemMeta().getEnchants().containsKey(Enchantment.LOOT_BONUS_MOBS)) {
                        // No mob or item filter here: every entry in the drop list can be raised,
                        // and levels above 3 leave it unchanged.
                        int level = p.getInventory().getItemInMainHand().getItemMeta().getEnchants().get(Enchantment.LOOT_BONUS_MOBS);
                        Random random = new Random();
                    	//  Looting I - roll of 1 to 3, a 3 adds one item.

                    	if (level == 1) {
                            // Looting adds instead of multiplying: a drop of 2 becomes 3 on a roll
                            // of 3.
                            int num = random.nextInt(3) + 1;
                            if (num == 1)
                                drop.setAmount(drop.getAmount());
                            if (num == 2)
                                drop.setAmount(drop.getAmount());
                            if (num == 3)
                                drop.setAmount(drop.getAmount()+1);
                        	}
                    	//  Looting II - roll of 1 to 4, higher rolls add more items.

                    	if (level == 2) {
                    		// Average bonus is (0+0+1+2)/4 = 0.75 items per drop.
                    		int num = random.nextInt(4) + 1;
                    		if (num == 1)
                    			drop.setAmount(drop.getAmount());
                    		if (num == 2)
                    			drop.setAmount(drop.getAmount());
                    		if (num == 3)
                    			drop.setAmount(drop.getAmount()+1);
                    		if (num == 4)
                    			drop.setAmount(drop.getAmount()+2);
                    	}
                    	//  Looting III - roll of 1 to 5, higher rolls add more items.

				if (level == 3) {
					// Average bonus is (0+0+1+2+3)/5 = 1.2; a drop of 1 becomes 4 on a roll of 5.
					int num = random.nextInt(5) + 1;
                    		if (num == 1)
                    			drop.setAmount(drop.getAmount());
                    		if (num == 2)
                    			drop.setAmount(drop.getAmount());
                    		if (num == 3)
                        		drop.setAmount(drop.getAmount()+1);
                    		if (num == 4)
                        		drop.setAmount(drop.getAmount()+2);
                    		if (num == 5)
                        		drop.setAmount(drop.getAmount()+3);
                   		}
			}
                	if (p.getInventory().firstEmpty() != -1) // if the player has an empty slot.
                		p.getInventory().addItem(drop); // Gives the player the drop directly.
                	else {
                        p.sendMessage(plugin.colorize("&c(!) Your inventory is full! Items have been dropped on the ground at your feet instead!"));
                        p.getPlayer().getWorld().dropItemNaturally(p.getLocation(), drop);
                	}
            	}
        		// Clearing the server's drop list stops the originals spawning, since each is now
        		// in the inventory or already on the ground.
        		event.getDrops().clear();
        	}
    	}
		
	}
}
