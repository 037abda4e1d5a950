package org.bukkit.entity;

import org.bukkit.Location;

/** Stand-in for Bukkit's Vehicle. */
public abstract class Vehicle extends Entity {
	protected Vehicle(Location location) {
		super(location);
	}
}
