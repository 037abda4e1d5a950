/* Stand-in for Bukkit's Material: the kinds the plug-in names, STONE that no flag lists, and AIR. */
package org.bukkit;

public enum Material {
	CHEST, TRAPPED_CHEST, ENDER_CHEST, HOPPER, DROPPER, DISPENSER, FURNACE, MOB_SPAWNER, STORAGE_MINECART, HOPPER_MINECART, STONE, AIR
}
