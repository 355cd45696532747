package com.github.taltalia.stackdispense;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.plugin.java.JavaPlugin;

/** The plugin's main class: hands dispenses and inventory moves to ControlledDispense */
public class StackDispense extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		// Without this registration neither handler below is ever called.
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	/** Hands a dispense that no other plugin cancelled to ControlledDispense */
	@EventHandler(ignoreCancelled = true)
	public void onBlockDispense(BlockDispenseEvent event) {
		ControlledDispense.handleEvent(event);
	}

	/** Hands an inventory move that no other plugin cancelled to ControlledDispense */
	@EventHandler(ignoreCancelled = true)
	public void onInventoryMoveItem(InventoryMoveItemEvent event) {
		ControlledDispense.handleEvent(event);
	}

	/** @return the sign attached to one of the block's four sides or its top, or null if none is */
	static Sign getAttachedConfigSign(Block block) {
		// The block below is never searched; only the four sides and the top count.
		for (BlockFace face : new BlockFace[] {BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH, BlockFace.WEST, BlockFace.UP}) {
			BlockState state = block.getRelative(face).getState();
			// A sign on a side counts only if it is attached at the face pointing back at this
			// block, so a sign hung on another block is ignored.
			if (state instanceof Sign && ((org.bukkit.material.Sign) state.getData()).getAttachedFace() == face.getOppositeFace()) {
				return (Sign) state;
			}
		}
		return null;
	}

}
