/* Stand-in for Bukkit's StorageMinecart: a minecart holding an inventory. */
package org.bukkit.entity.minecart;

import org.bukkit.Location;
import org.bukkit.entity.Minecart;
import org.bukkit.inventory.InventoryHolder;

public class StorageMinecart extends Minecart implements InventoryHolder {
	public StorageMinecart(Location location) {
		super(location);
	}
}
