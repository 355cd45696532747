package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Objects;

/** Stand-in for the Bukkit API's ItemMeta: an item's lore */
public class ItemMeta {

	private List<String> lore;

	public boolean hasLore() { return lore != null && !lore.isEmpty(); }

	public void setLore(List<String> lore) { this.lore = lore; }

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemMeta && Objects.equals(lore, ((ItemMeta) other).lore);
	}

}
