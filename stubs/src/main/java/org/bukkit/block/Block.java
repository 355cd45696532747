package org.bukkit.block;

import org.bukkit.World;

/** Stand-in for the Bukkit API's Block: a place in a world holding a state */
public class Block {

	private final World world;
	private final int x, y, z;
	private BlockState state;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		setState(new BlockState());
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.modX, y + face.modY, z + face.modZ);
	}

	/**
	 * This gives the live state, not a snapshot as in Bukkit.
	 */
	public BlockState getState() { return state; }

	public void setState(BlockState state) {
		this.state = state;
		state.block = this;
	}

}
