package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.block.Block;

/** Stand-in for the Bukkit API's World: blocks kept by their coordinates */
public class World {

	private final Map<String, Block> blocks = new HashMap<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, x, y, z));
	}

}
