package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API's Container: a block state holding an inventory */
public class Container extends BlockState implements InventoryHolder {

	private final Inventory inventory;

	public Container(int size, ItemStack... contents) {
		inventory = new Inventory(this, size);
		inventory.setContents(contents);
	}

	@Override
	public Inventory getInventory() { return inventory; }

}
