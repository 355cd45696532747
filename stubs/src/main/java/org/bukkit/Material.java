package org.bukkit;

/** Stand-in for the Bukkit API's Material: item types with their max stack size */
public enum Material {

	DIRT(64);

	private final int maxStackSize;

	Material(int maxStackSize) { this.maxStackSize = maxStackSize; }

	public int getMaxStackSize() { return maxStackSize; }

}
