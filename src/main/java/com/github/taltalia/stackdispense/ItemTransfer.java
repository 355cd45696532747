package com.github.taltalia.stackdispense;

import org.bukkit.inventory.ItemStack;

/** An object that contains an ItemStack intended for transfer from one inventory to another */
public interface ItemTransfer {
	
	/** @return a Bukkit ItemStack */
	public ItemStack getTransferredItems();
	
	/** @return the number of items like the given ItemStack that are able to be transferred */
	public int getTransferrableItems(ItemStack item);
	
	/** sets the ItemStack to be transferred */
	public void setTransferredItems(ItemStack stack);
	
	/** defines the behavior of removing items from the source inventory upon dispensing */
	public void setShouldRemoveTransferredItemsFromSource(boolean remove);
	
	/** Performs item transfer between inventories underlying this transfer */
	public void transfer();
	
	/** can be used to cancel the transfer entirely */
	public void cancel();
	
}
