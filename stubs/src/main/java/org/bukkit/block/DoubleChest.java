/* Stand-in for Bukkit's DoubleChest: a large chest, held through its left half. */
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

public class DoubleChest implements InventoryHolder {
	private final InventoryHolder leftSide;

	public DoubleChest(InventoryHolder leftSide) {
		this.leftSide = leftSide;
	}

	public InventoryHolder getLeftSide() {
		return leftSide;
	}
}
