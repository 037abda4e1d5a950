/* Stand-in for Bukkit's HopperMinecart: a minecart holding an inventory. */
package org.bukkit.entity.minecart;

import org.bukkit.Location;
import org.bukkit.entity.Minecart;
import org.bukkit.inventory.InventoryHolder;

public class HopperMinecart extends Minecart implements InventoryHolder {
	public HopperMinecart(Location location) {
		super(location);
	}
}
