package org.bukkit.block;

/** Stand-in for the Bukkit API's Sign state: four lines, attached to the block at one face */
public class Sign extends BlockState {

	private final String[] lines = {"", "", "", ""};

	public Sign(BlockFace attachedFace, String... lines) {
		System.arraycopy(lines, 0, this.lines, 0, lines.length);
		data = new org.bukkit.material.Sign(attachedFace);
	}

	public String getLine(int index) { return lines[index]; }

}
