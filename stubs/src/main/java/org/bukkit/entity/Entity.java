/* Stand-in for Bukkit's Entity: it stands in its location's chunk until removed, holding the permissions given. */
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;

public class Entity {
	private final Location location;
	private final List<String> permissions;

	public Entity(Location location, String... permissions) {
		this.location = location;
		this.permissions = Arrays.asList(permissions);
		location.getChunk().getEntities().add(this);
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public Location getLocation() {
		return location;
	}

	public void remove() {
		location.getChunk().getEntities().remove(this);
	}
}
