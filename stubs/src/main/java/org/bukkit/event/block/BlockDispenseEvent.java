package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API's BlockDispenseEvent: a block dispensing an item */
public class BlockDispenseEvent implements Cancellable {

	private final Block block;
	private ItemStack item;
	private boolean cancelled;

	/**
	 * Takes no velocity, unlike Bukkit's constructor, which also takes a Vector.
	 */
	public BlockDispenseEvent(Block block, ItemStack item) {
		this.block = block;
		this.item = item;
	}

	public Block getBlock() { return block; }

	public ItemStack getItem() { return item.clone(); }

	public void setItem(ItemStack item) { this.item = item; }

	@Override
	public boolean isCancelled() { return cancelled; }

	@Override
	public void setCancelled(boolean cancel) { cancelled = cancel; }

}
