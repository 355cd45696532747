/*
 * Wraps a BlockDispenseEvent so TransferController can enlarge the dispensed stack. The
 * constructor records how many items the event carried. The controller then asks how many similar
 * items are available, resizes the stack and calls transfer. That sets the stack on the event and
 * schedules removal of the extra items from the dispenser's inventory one tick later. transfer and
 * cancel share the canTransfer flag, so whichever runs first is the only one to take effect.
 */
package com.github.taltalia.stackdispense;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/** An ItemTransfer backed by a block dispense event */
public class DispenseItemTransfer implements ItemTransfer {

	private ItemStack transferredItems;
	private boolean removeFromSource = true;
	private final BlockDispenseEvent event;
	private final Inventory sourceInventory;
	private boolean canTransfer = true;
	/**
	 * Amount the event held before resizing; the delayed removal takes out only what goes beyond
	 * it.
	 */
	private final int itemsInFlight;

	public DispenseItemTransfer(BlockDispenseEvent event) {
		this.event = event;
		if (this.event.isCancelled()) {
			throw new IllegalArgumentException("Can't perform a Transfer on a cancelled event");
		}
		this.transferredItems = this.event.getItem();
		this.itemsInFlight = this.event.getItem().getAmount();
		this.sourceInventory = ((InventoryHolder) this.event.getBlock().getState()).getInventory();
	}

	@Override
	public ItemStack getTransferredItems() {
		return this.transferredItems;
	}

	@Override
	public int getTransferrableItems(ItemStack item) {
		int sum = 0;
		// Example: similar stacks of 10 and 5 in the inventory plus an event item of 1 give 16.
		for (ItemStack stack : this.sourceInventory.getContents()) {
			if (item.isSimilar(stack)) {
				sum = sum + stack.getAmount();
			}
		}
		if (this.event.getItem().isSimilar(item)) {
			sum = sum + this.event.getItem().getAmount();
		}
		return sum;
	}

	@Override
	public void setTransferredItems(ItemStack stack) {
		this.transferredItems = stack;
	}
	
	@Override
	public void setShouldRemoveTransferredItemsFromSource(boolean remove) {
		this.removeFromSource = remove;
	}

	@Override
	public void transfer() {
		if (this.canTransfer) {
			this.event.setItem(this.transferredItems);
			if (this.removeFromSource) {
				this.removeFromSourceInventory(this.transferredItems);
			}
			this.canTransfer = false;
		}
	}

	@Override
	public void cancel() {
		if (this.canTransfer) {
			this.event.setCancelled(true);
			this.canTransfer = false;
		}
	}

	/** Non-blocking method for removing component ItemStacks from the source Inventory */
	private void removeFromSourceInventory(final ItemStack stack) {
		final Block block = this.event.getBlock();

		//inv updates are delayed
		Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("StackDispense"), new Runnable() {
			@Override
			public void run() {
				// The state is read again when the task runs, so the loop sees the inventory as it
				// is one tick later.
				Inventory inv = ((InventoryHolder) block.getState()).getInventory();
				ItemStack[] stacks = inv.getContents();
				// Example: the event began with 1 item and the stack was resized to 16, so 15 must
				// come out of the inventory.
				int amount = stack.getAmount() - itemsInFlight;

				// Slots are drained in order: a slot holding more than what remains is reduced and
				// the loop stops; otherwise it is emptied and its count subtracted. With 15 to
				// remove and similar slots of 10 and 64, the first is cleared and the second drops
				// to 59.
				for (int i = 0; i < stacks.length; i++) {
					if (stack.isSimilar(stacks[i])) {
						if (stacks[i].getAmount() > amount) {
							stacks[i].setAmount(stacks[i].getAmount() - amount);
							break;
						} else {
							amount -= stacks[i].getAmount();
							stacks[i].setAmount(0);
							stacks[i] = null;
						}
					}
				}
				// The edited array is written back and the block state updated so the removal
				// takes hold.
				inv.setContents(stacks);
				block.getState().update();
			}
		}, 1L);
	}

}
