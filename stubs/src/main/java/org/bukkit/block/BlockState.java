/* Stand-in for Bukkit's BlockState: a block's kind, holding the inventory of a container block. */
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.inventory.InventoryHolder;

public class BlockState implements InventoryHolder {
	private final Material type;

	public BlockState(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}
}
