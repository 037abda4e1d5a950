package org.bukkit.event.inventory;

/** Stand-in for Bukkit's InventoryType: the kinds the plug-in names. */
public enum InventoryType {
	CHEST, DISPENSER, DROPPER, ENDER_CHEST, FURNACE, HOPPER
}
