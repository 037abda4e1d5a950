/* Stand-in for Bukkit's Minecart. */
package org.bukkit.entity;

import org.bukkit.Location;

public abstract class Minecart extends Vehicle {
	protected Minecart(Location location) {
		super(location);
	}
}
