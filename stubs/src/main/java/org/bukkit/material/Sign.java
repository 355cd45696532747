package org.bukkit.material;

import org.bukkit.block.BlockFace;

/** Stand-in for the Bukkit API's Sign data: the face the sign is attached at */
public class Sign extends MaterialData {

	private final BlockFace attachedFace;

	public Sign(BlockFace attachedFace) { this.attachedFace = attachedFace; }

	public BlockFace getAttachedFace() { return attachedFace; }

}
