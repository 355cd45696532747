package org.bukkit.block;

/** Stand-in for the Bukkit API's BlockFace: a direction from a block to its neighbour */
public enum BlockFace {

	NORTH(0, 0, -1), EAST(1, 0, 0), SOUTH(0, 0, 1), WEST(-1, 0, 0), UP(0, 1, 0), DOWN(0, -1, 0);

	final int modX, modY, modZ;

	BlockFace(int modX, int modY, int modZ) {
		this.modX = modX;
		this.modY = modY;
		this.modZ = modZ;
	}

	public BlockFace getOppositeFace() { return values()[ordinal() < 4 ? (ordinal() + 2) % 4 : 9 - ordinal()]; }

}
