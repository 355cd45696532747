package org.bukkit.inventory;

import java.util.Arrays;

/** Stand-in for the Bukkit API's Inventory: a fixed number of slots, each empty (null) or a stack */
public class Inventory {

	private final InventoryHolder holder;
	private ItemStack[] contents;

	public Inventory(InventoryHolder holder, int size) {
		this.holder = holder;
		this.contents = new ItemStack[size];
	}

	public InventoryHolder getHolder() { return holder; }

	public ItemStack[] getContents() { return contents.clone(); }

	/**
	 * A longer array is cut short here; Bukkit throws IllegalArgumentException.
	 */
	public void setContents(ItemStack[] items) { contents = Arrays.copyOf(items, contents.length); }

}
