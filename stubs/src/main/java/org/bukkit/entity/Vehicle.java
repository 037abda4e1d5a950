/* Stand-in for Bukkit's Vehicle. */
package org.bukkit.entity;

import org.bukkit.Location;

public abstract class Vehicle extends Entity {
	protected Vehicle(Location location) {
		super(location);
	}
}
