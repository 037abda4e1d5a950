/* Stand-in for Bukkit's InventoryType: the kinds the plug-in names. */
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST, DISPENSER, DROPPER, ENDER_CHEST, FURNACE, HOPPER
}
