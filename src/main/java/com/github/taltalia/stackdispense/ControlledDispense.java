/*
 * Decides whether a dispense or an inventory move is governed by an attached config sign and, if
 * so, hands it to TransferController with the sign's stack size. Each static handleEvent finds the
 * sign for the acting block and requires "stackdispense" on its first line. It then builds a
 * short-lived instance that reads the size from the second line and runs the matching
 * ItemTransfer. It returns true only when a controlled transfer was performed.
 */
package com.github.taltalia.stackdispense;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.inventory.InventoryHolder;

/** Applies the stack size configured on an attached sign to dispenses and inventory moves */
public class ControlledDispense {

	/**
	 * Parsed from the sign's second line; TransferController only acts when the clamped value is
	 * above 1.
	 */
	private int stackSize;

	private ControlledDispense(Sign configSign) {
		try {
			stackSize = Integer.parseInt(configSign.getLine(1));
		} catch (NumberFormatException e) {
			stackSize = 1;
		}
	}

	private boolean run(BlockDispenseEvent event) {
		return TransferController.transfer(new DispenseItemTransfer(event), stackSize);
	}

	private boolean run(InventoryMoveItemEvent event) {
		return TransferController.transfer(new InventoryItemTransfer(event), stackSize);
	}

	static boolean handleEvent(BlockDispenseEvent event) {
		if (event.getBlock().getState() instanceof InventoryHolder) {
			Sign sign = StackDispense.getAttachedConfigSign(event.getBlock());
			if (sign != null && "stackdispense".equalsIgnoreCase(sign.getLine(0))) {
				return new ControlledDispense(sign).run(event);
			}
		}
		return false;
	}

	static boolean handleEvent(InventoryMoveItemEvent event) {
		// Only initiators held by a block can have an attached sign, so any other initiator is
		// left alone.
		if (!(event.getInitiator().getHolder() instanceof BlockState)) {
			return false;
		}
		Block hopper = ((BlockState) event.getInitiator().getHolder()).getBlock();
		Sign sign = StackDispense.getAttachedConfigSign(hopper);
		if (sign != null && "stackdispense".equalsIgnoreCase(sign.getLine(0))) {
			return new ControlledDispense(sign).run(event);
		}
		return false;
	}

}
