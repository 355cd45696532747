package org.bukkit.inventory;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for the Bukkit API's ItemStack: an amount of one Material, with optional meta */
public class ItemStack {

	private final Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public int getAmount() { return amount; }

	public void setAmount(int amount) { this.amount = amount; }

	public int getMaxStackSize() { return type.getMaxStackSize(); }

	public boolean hasItemMeta() { return meta != null; }

	/**
	 * Returns the stored meta itself, or null; Bukkit returns a copy, or new meta when none is
	 * set.
	 */
	public ItemMeta getItemMeta() { return meta; }

	public boolean setItemMeta(ItemMeta meta) { this.meta = meta; return true; }

	public boolean isSimilar(ItemStack stack) {
		return stack != null && stack.type == type && Objects.equals(stack.meta, meta);
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount);
		copy.meta = meta;
		return copy;
	}

	@Override
	public String toString() { return type + " x " + amount; }

}
