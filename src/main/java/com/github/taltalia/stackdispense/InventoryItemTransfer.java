/*
 * Wraps an InventoryMoveItemEvent so TransferController can move a larger stack than the event
 * began with. The transferable count is capped both by what the source holds and by free room in
 * the destination. transfer sets the resized stack on the event and, one tick later, removes the
 * surplus from the source inventory. A shared canTransfer flag lets only the first call to
 * transfer or cancel take effect.
 */
package com.github.taltalia.stackdispense;

import org.bukkit.Bukkit;
import org.bukkit.block.BlockState;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** An ItemTransfer that moves items from one Inventory to another */
public class InventoryItemTransfer implements ItemTransfer {
	
	private InventoryMoveItemEvent event;
	private boolean canTransfer = true;
	private boolean removeFromSource = true;
	private ItemStack transferredItems;
	/**
	 * Amount originally moved; only the surplus above it is later removed from the source.
	 */
	private final int itemsInFlight;
	
	public InventoryItemTransfer(InventoryMoveItemEvent event) {
		this.event = event;
		this.transferredItems = this.event.getItem();
		this.itemsInFlight = this.event.getItem().getAmount();
	}

	@Override
	public ItemStack getTransferredItems() {
		return this.transferredItems;
	}
	
	@Override
	public int getTransferrableItems(ItemStack item) {
		// Example: 40 similar items available but room for only 24 gives 24.
		return Math.min(this.getAvailableItems(item), this.getRoomForItems(item));
	}

	private int getAvailableItems(ItemStack item) {
		int sum =  0;
		for (ItemStack stack : this.event.getSource().getContents()) {
			if (item.isSimilar(stack)) {
				sum = sum + stack.getAmount();
			}
		}
		// The event's own item counts as available alongside what is still in the source.
		if (this.event.getItem().isSimilar(item)) {
			sum = sum + this.event.getItem().getAmount();
		}
		return sum;
	}

	private int getRoomForItems(ItemStack item) {
		int sum =  0;
		for (ItemStack stack : this.event.getDestination().getContents()) {
			// An empty slot counts as a full stack of the item's size, and a similar stack counts
			// its free space. Example: two empty slots at 64 plus a similar stack of 60 give 132.
			if (stack == null) {
				sum = sum + item.getMaxStackSize();
			} else if (item.isSimilar(stack)) {
				sum = sum + stack.getMaxStackSize() - stack.getAmount();
			}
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
		final Inventory inv = this.event.getSource();
		// Captured now so the delayed task can push the change back to the block; holders that are
		// not block states get no update.
		final BlockState state = inv.getHolder() instanceof BlockState ? (BlockState) inv.getHolder() : null;
		//inv updates are delayed
		Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("StackDispense"), new Runnable() {  
			@Override 
			public void run() {
				ItemStack[] stacks = inv.getContents();
				// Example: the event began with 1 item and the stack became 8, so 7 leave the
				// source.
				int amount = stack.getAmount() - itemsInFlight;

				// Slots are drained in order: a larger slot is reduced and the loop stops, while a
				// smaller or equal one is emptied and its count subtracted from what remains.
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
				inv.setContents(stacks);
				// Only block-backed inventories have a state to update after the contents are
				// written.
				if (state != null) {
					state.update();
				}
			}
		}, 1L);
	}

}
