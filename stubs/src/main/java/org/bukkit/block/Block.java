/* Stand-in for Bukkit's Block: a material at a location, in that location's biome and chunk. */
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	private final Location location;
	private final Material type;

	public Block(Location location, Material type) {
		this.location = location;
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public Biome getBiome() {
		return location.getWorld().getBiome();
	}

	public Chunk getChunk() {
		return location.getChunk();
	}

	@Override
	public String toString() {
		return type.name();
	}
}
