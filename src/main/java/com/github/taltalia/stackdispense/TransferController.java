package com.github.taltalia.stackdispense;

import org.bukkit.inventory.ItemStack;

/** This service object handles transfer logistics */
public class TransferController {
	
	/** Checks whether the transferred item carries lore in its ItemMeta,
	 *  in which case it is left to transfer naturally.
	 */
	private static boolean shouldTransferNaturally(ItemTransfer transfer) {
		// Items with lore are left to vanilla handling and never resized.
		ItemStack stack = transfer.getTransferredItems();
		if (stack.hasItemMeta()) {
			return stack.getItemMeta().hasLore();
		}
		return false;
	}
	
	/** This method contains the logic to perform an ItemTransfer or not */
	public static boolean transfer(ItemTransfer transfer, int amount) {
		ItemStack transferred = transfer.getTransferredItems();
		// The requested amount is capped by what the transfer can supply and hold.
		amount = Math.min(amount, transfer.getTransferrableItems(transferred));
		// An amount of 1 is the normal behaviour, so it is left to vanilla, as is anything less.
		if (amount > 1 && !shouldTransferNaturally(transfer)) {
			transferred.setAmount(amount);
			transfer.transfer();
			// A true return means the transfer was done here.
			return true;
		}
		return false;
	}
}
