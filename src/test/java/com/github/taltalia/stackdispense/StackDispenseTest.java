/*
 * Runs the plugin on the stub server and checks how a config sign beside a dispenser or hopper
 * changes a transfer, through the item each event ends with and what the containers hold
 * afterwards. Every test starts from a reset server with the plugin loaded, a dispenser holding 2
 * and 5 dirt, an empty hopper, and a chest of 9 dirt directly above the hopper. Events go through
 * call, which dispatches them and then advances the scheduler one tick, so tasks scheduled one
 * tick ahead have run before any assertion.
 */
package com.github.taltalia.stackdispense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Container;
import org.bukkit.block.Sign;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Test;

/** The plugin loaded by the stand-in server, taking events as a real server hands them on: sources no longer hold the item in flight */
public class StackDispenseTest {

	private final World world = new World();
	private final Container dispenser = new Container(9, dirt(2), dirt(5));
	private final Container hopper = new Container(5);
	private final Container chest = new Container(27, dirt(9));

	@Before
	public void startServer() throws Exception {
		// Bukkit's manager and scheduler are static, so without a fresh pair the listeners from
		// earlier tests would stay registered and handle each event again.
		Bukkit.reset();
		Bukkit.getPluginManager().loadPlugin();
		world.getBlockAt(0, 64, 0).setState(dispenser);
		world.getBlockAt(0, 64, 5).setState(hopper);
		world.getBlockAt(0, 65, 5).setState(chest);
	}

	private static ItemStack dirt(int amount) {
		return new ItemStack(Material.DIRT, amount);
	}

	private static ItemStack dirtWithLore(int amount) {
		ItemStack stack = dirt(amount);
		ItemMeta meta = new ItemMeta();
		meta.setLore(Collections.singletonList("lore"));
		stack.setItemMeta(meta);
		return stack;
	}

	private static void sign(Container container, BlockFace face, String... lines) {
		// The sign goes in the neighbouring block on that face and is attached back toward the
		// container, the one layout getAttachedConfigSign accepts, and only on the four sides or
		// UP.
		container.getBlock().getRelative(face).setState(new Sign(face.getOppositeFace(), lines));
	}

	private static <E> E call(E event) {
		Bukkit.getPluginManager().callEvent(event);
		Bukkit.getScheduler().tick();
		return event;
	}

	private int dispense(ItemStack item) {
		return call(new BlockDispenseEvent(dispenser.getBlock(), item)).getItem().getAmount();
	}

	private InventoryMoveItemEvent pull() {
		// With didSourceInitiate false the hopper is the initiator, which is why these tests put
		// the config sign on the hopper and not on the chest.
		return new InventoryMoveItemEvent(chest.getInventory(), dirt(1), hopper.getInventory(), false);
	}

	private void assertHolds(Container container, int... amounts) {
		for (int slot = 0; slot < amounts.length; slot++) {
			ItemStack stack = container.getInventory().getContents()[slot];
			assertEquals(amounts[slot], stack == null ? 0 : stack.getAmount());
		}
	}

	@Test
	public void serverLoadsPluginThatSkipsCancelledEvents() {
		assertTrue(Bukkit.getPluginManager().getPlugin("StackDispense") instanceof StackDispense);
		sign(dispenser, BlockFace.NORTH, "stackdispense", "4");
		BlockDispenseEvent event = new BlockDispenseEvent(dispenser.getBlock(), dirt(1));
		// Cancelled before dispatch, so the ignoreCancelled handler is skipped and the amount
		// stays 1 even though the sign asks for 4.
		event.setCancelled(true);
		assertEquals(1, call(event).getItem().getAmount());
	}

	@Test
	public void dispensesConfiguredStack() {
		sign(dispenser, BlockFace.UP, "StackDispense", "4");
		assertEquals(4, dispense(dirt(1)));
		// The 1 in flight is already gone, so 3 more are taken: slot 0 gives its 2 and slot 1
		// gives 1, so 5 becomes 4.
		assertHolds(dispenser, 0, 4);
	}

	@Test
	public void hopperPullsConfiguredStack() {
		sign(hopper, BlockFace.EAST, "stackdispense", "4");
		assertEquals(4, call(pull()).getItem().getAmount());
		assertHolds(chest, 6);
	}

	@Test
	public void otherPluginsAdjustOrCancelEitherTransfer() {
		BlockDispenseEvent dispense = new BlockDispenseEvent(dispenser.getBlock(), dirt(1));
		InventoryMoveItemEvent move = pull();
		for (ItemTransfer transfer : new ItemTransfer[] {new DispenseItemTransfer(dispense), new InventoryItemTransfer(move)}) {
			// Set to 7 with removal from the source turned off, so both events end with 7 while
			// the dispenser and chest keep what they had.
			transfer.setTransferredItems(dirt(7));
			transfer.setShouldRemoveTransferredItemsFromSource(false);
			transfer.transfer();
		}
		for (ItemTransfer transfer : new ItemTransfer[] {new DispenseItemTransfer(dispense), new InventoryItemTransfer(move)}) {
			transfer.cancel();
			transfer.transfer();
		}
		Bukkit.getScheduler().tick();
		assertTrue(dispense.isCancelled() && move.isCancelled());
		assertEquals(7, dispense.getItem().getAmount());
		assertEquals(7, move.getItem().getAmount());
		assertHolds(dispenser, 2, 5);
		assertHolds(chest, 9);
	}

	@Test
	public void dispenseLeftToServer() {
		assertEquals(1, dispense(dirt(1)));
		// Attached at NORTH, so it faces away from the dispenser and is not counted as attached to
		// it.
		dispenser.getBlock().getRelative(BlockFace.NORTH).setState(new Sign(BlockFace.NORTH, "stackdispense", "4"));
		assertEquals(1, dispense(dirt(1)));
		sign(dispenser, BlockFace.WEST, "stack dispense", "4");
		assertEquals(1, dispense(dirt(1)));
		for (String amount : new String[] {"four", "-3"}) {
			sign(dispenser, BlockFace.WEST, "stackdispense", amount);
			assertEquals(1, dispense(dirt(1)));
		}
		assertHolds(dispenser, 2, 5);
		sign(dispenser, BlockFace.WEST, "stackdispense", "4");
		// A stack with lore is left to the server even though the dispenser holds similar stacks:
		// the amount stays 1 and the 5 are untouched.
		dispenser.getInventory().setContents(new ItemStack[] {dirtWithLore(5)});
		assertEquals(1, dispense(dirtWithLore(1)));
		assertHolds(dispenser, 5);
	}

	@Test
	public void hopperMoveCappedByRoomInDestination() {
		sign(hopper, BlockFace.EAST, "stackdispense", "10");
		// 64 * 4 + 62 leaves room for 2 more dirt at a max stack of 64, so the sign's 10 is capped
		// to 2.
		hopper.getInventory().setContents(new ItemStack[] {dirt(64), dirt(64), dirt(64), dirt(64), dirt(62)});
		assertEquals(2, call(pull()).getItem().getAmount());
	}

	@Test
	public void hopperTakesOnlySimilarItems() {
		sign(hopper, BlockFace.EAST, "stackdispense", "3");
		chest.getInventory().setContents(new ItemStack[] {dirtWithLore(5), dirt(2)});
		call(pull());
		// Only the plain 2 are taken to make up 3; the stack with lore differs in meta and stays
		// at 5.
		assertHolds(chest, 5, 0);
	}

	@Test
	public void moveStartedByMinecartLeftToServer() {
		// The holder is a lambda, not a block state, and with didSourceInitiate false this
		// inventory is the initiator.
		Inventory minecart = new Inventory(() -> null, 5);
		assertEquals(1, call(new InventoryMoveItemEvent(chest.getInventory(), dirt(1), minecart, false)).getItem().getAmount());
	}

}
