package org.bukkit.entity;

import org.bukkit.Location;

/** Stand-in for Bukkit's Minecart. */
public abstract class Minecart extends Vehicle {
	protected Minecart(Location location) {
		super(location);
	}
}
