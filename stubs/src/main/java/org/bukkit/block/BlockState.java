package org.bukkit.block;

import org.bukkit.material.MaterialData;

/** Stand-in for the Bukkit API's BlockState: what a block holds, here a plain one */
public class BlockState {

	Block block;
	MaterialData data = new MaterialData();

	public Block getBlock() { return block; }

	public MaterialData getData() { return data; }

	public boolean update() { block.setState(this); return true; }

}
