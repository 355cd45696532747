package org.bukkit.event.inventory;

import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API's InventoryMoveItemEvent: an item moving between inventories */
public class InventoryMoveItemEvent implements Cancellable {

	private final Inventory source;
	private final Inventory destination;
	private final Inventory initiator;
	private ItemStack item;
	private boolean cancelled;

	public InventoryMoveItemEvent(Inventory source, ItemStack item, Inventory destination, boolean didSourceInitiate) {
		this.source = source;
		this.item = item;
		this.destination = destination;
		this.initiator = didSourceInitiate ? source : destination;
	}

	public Inventory getSource() { return source; }

	public Inventory getDestination() { return destination; }

	public Inventory getInitiator() { return initiator; }

	public ItemStack getItem() { return item.clone(); }

	/**
	 * Keeps the given stack itself, with no null check; Bukkit's setItem refuses null and stores a
	 * clone.
	 */
	public void setItem(ItemStack item) { this.item = item; }

	@Override
	public boolean isCancelled() { return cancelled; }

	@Override
	public void setCancelled(boolean cancel) { cancelled = cancel; }

}
