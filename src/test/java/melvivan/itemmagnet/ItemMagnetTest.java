/*
 * Tests the ItemMagnet plug-in against the stub server. Each test loads the plug-in from
 * plugin.yml and puts Steve online with the give permission. It then dispatches the give command
 * or fires block-break and death events at the listeners, and checks the messages, inventory slots
 * and world ground list that result. The magnet goes to the off-hand and slot 0 is the main hand,
 * so the tests expect the first stored drop in slot 1. JUnit makes a new instance per test, so
 * every test gets a fresh server and player.
 */
package melvivan.itemmagnet;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;
import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemMagnetTest {
	private final Server server = new Server();
	private Player steve;
	private PlayerInventory inventory;

	@BeforeEach
	void load() throws ReflectiveOperationException {
		server.load();
		steve = server.join("Steve", "itemmagnet.give");
		inventory = steve.getInventory();
	}

	/** Gives Steve the magnet, this in his main hand. */
	private void equip(ItemStack mainHand) {
		// When the off-hand is already taken, the command refuses and messages Steve, so repeat
		// calls keep the first magnet; null leaves the main hand empty.
		server.dispatchCommand(steve, "giveItemMagnet Steve");
		inventory.setItem(0, mainHand);
	}

	private BlockBreakEvent breakBlock(Material type, ItemStack... drops) {
		// The stub Block hands back these very stacks, so a listener that changes an amount
		// changes the caller's stack, which rolls relies on.
		BlockBreakEvent event = new BlockBreakEvent(new Block(type, drops), steve);
		server.getPluginManager().callEvent(event);
		return event;
	}

	private EntityDeathEvent kill(ItemStack drop) {
		EntityDeathEvent event = new EntityDeathEvent(new LivingEntity(steve), drop);
		server.getPluginManager().callEvent(event);
		return event;
	}

	@Test
	void loadsFromPluginYml() {
		assertNotNull(JavaPlugin.getPlugin(ItemMagnet.class));
		assertNotNull(server.getPluginCommand("giveItemMagnet"));
	}

	@Test
	void giveCommandPutsTheMagnetInTheOffHand() {
		assertTrue(server.dispatchCommand(steve, "giveItemMagnet Steve"));
		ItemMeta meta = inventory.getItemInOffHand().getItemMeta();
		assertEquals(COMPASS, inventory.getItemInOffHand().getType());
		assertEquals("§3§lItem Magnet", meta.getDisplayName());
		assertEquals("§7Causes all item drops to go", meta.getLore().get(2));
		assertEquals("§a(!) You have received a §3§lItem Magnet§a! §7(Specialty Item)", steve.getMessages().get(0));
	}

	@Test
	void breakingABlockSendsItsDropsToTheInventory() {
		equip(new ItemStack(DIAMOND_PICKAXE, 1));
		ItemStack drop = new ItemStack(STONE, 1);
		// False means the block itself drops nothing; with the pickaxe in slot 0, the identical
		// stack lands in slot 1.
		assertFalse(breakBlock(STONE, drop).isDropItems());
		assertSame(drop, inventory.getContents()[1]);
		// With silk touch the stub Block yields one block of its own type, so diamond ore, not the
		// stone drop, reaches slot 2.
		inventory.setItem(0, tool(Enchantment.SILK_TOUCH, 1));
		breakBlock(DIAMOND_ORE, drop);
		assertEquals(DIAMOND_ORE, inventory.getContents()[2].getType());
	}

	@Test
	void killingAMobSendsItsDropsToTheKiller() {
		equip(new ItemStack(DIAMOND_SWORD, 1));
		ItemStack drop = new ItemStack(ROTTEN_FLESH, 2);
		assertTrue(kill(drop).getDrops().isEmpty());
		assertSame(drop, inventory.getContents()[1]);
	}

	@Test
	void giveCommandRefusals() {
		CommandSender stranger = new CommandSender();
		CommandSender admin = new CommandSender("itemmagnet.give");
		ItemStack stone = new ItemStack(STONE, 1);
		server.dispatchCommand(stranger, "giveItemMagnet Steve");
		server.dispatchCommand(admin, "giveItemMagnet");
		server.dispatchCommand(admin, "giveItemMagnet Alex");
		// A filled off-hand makes the last refusal go to Steve, the receiver, not to the admin who
		// ran it.
		inventory.setItemInOffHand(stone);
		server.dispatchCommand(admin, "giveItemMagnet Steve");
		assertEquals(Arrays.asList("§cYou do not have permission to execute this command!"), stranger.getMessages());
		assertEquals(Arrays.asList("§cUsage: /giveItemMagnet <playername>", "§cPlayer not found!"), admin.getMessages());
		assertEquals(Arrays.asList("§cYour off-hand must be empty in order to receive this item!"), steve.getMessages());
		assertSame(stone, inventory.getItemInOffHand());
	}

	@Test
	void dropsStayWithoutTheMagnetOrWithAnEmptyMainHand() {
		ItemStack compass = new ItemStack(COMPASS, 1);
		ItemMeta meta = compass.getItemMeta();
		inventory.setItemInOffHand(compass);
		inventory.setItem(0, new ItemStack(DIAMOND_PICKAXE, 1));
		// An unnamed compass, one named without colours, then the magnet with nothing in the main hand.
		for (int i = 0; i < 3; i++) {
			compass.setItemMeta(meta);
			assertTrue(breakBlock(STONE, new ItemStack(STONE, 1)).isDropItems());
			assertFalse(kill(new ItemStack(ROTTEN_FLESH, 1)).getDrops().isEmpty());
			meta.setDisplayName("Item Magnet");
			// Empties the off-hand first so the give command is not refused, then leaves the main
			// hand empty for the third pass.
			if (i == 1) {
				inventory.setItemInOffHand(null);
				equip(null);
			}
		}
	}

	@Test
	void aFullInventorySendsEachDropToTheGround() {
		equip(null);
		// All 36 slots, slot 0 too, so the main hand holds stone and is not empty; only the lack
		// of space sends drops to the ground.
		for (int slot = 0; slot < 36; slot++) {
			inventory.setItem(slot, new ItemStack(STONE, 1));
		}
		breakBlock(STONE, new ItemStack(STONE, 1), new ItemStack(DIAMOND, 1));
		kill(new ItemStack(ROTTEN_FLESH, 1));
		// The warning comes once per item, not per event: two block drops plus one mob drop give
		// 3.
		assertEquals("[1 STONE, 1 DIAMOND, 1 ROTTEN_FLESH]", steve.getWorld().getGround().toString());
		assertEquals(3, Collections.frequency(steve.getMessages(), "§c(!) Your inventory is full! Items have been dropped on the ground at your feet instead!"));
	}

	private ItemStack tool(Enchantment enchantment, int level) {
		ItemStack tool = new ItemStack(DIAMOND_PICKAXE, 1);
		ItemMeta meta = tool.getItemMeta();
		meta.addEnchant(enchantment, level, true);
		tool.setItemMeta(meta);
		return tool;
	}

	/** The amounts 100 drops of two come out at, the main hand holding this enchantment. */
	private String rolls(Enchantment enchantment, int level, Consumer<ItemStack> drop) {
		// After the first call only the tool changes; the give command is refused and the magnet
		// stays in the off-hand.
		equip(tool(enchantment, level));
		TreeSet<Integer> amounts = new TreeSet<>();
		for (int i = 0; i < 100; i++) {
			ItemStack stack = new ItemStack(DIAMOND, 2);
			drop.accept(stack);
			amounts.add(stack.getAmount());
		}
		return amounts.toString();
	}

	@Test
	void fortuneAndLootingGiveOnlyWhatTheirLevelRolls() {
		// Fortune multiplies the two diamonds by 1 to level+1, so level 2 gives 2, 4 or 6; looting
		// adds 0 to level, so level 2 gives 2, 3 or 4. Across 100 drops each such amount must turn
		// up and no other.
		String[] fortune = {"[2, 4]", "[2, 4, 6]", "[2, 4, 6, 8]"};
		String[] looting = {"[2, 3]", "[2, 3, 4]", "[2, 3, 4, 5]"};
		for (int level = 1; level <= 3; level++) {
			assertEquals(fortune[level - 1], rolls(Enchantment.LOOT_BONUS_BLOCKS, level, drop -> breakBlock(LAPIS_ORE, drop)));
			assertEquals(looting[level - 1], rolls(Enchantment.LOOT_BONUS_MOBS, level, this::kill));
		}
		// Fortune is rolled only on the listed ores.
		assertEquals("[2]", rolls(Enchantment.LOOT_BONUS_BLOCKS, 3, drop -> breakBlock(STONE, drop)));
	}
}
