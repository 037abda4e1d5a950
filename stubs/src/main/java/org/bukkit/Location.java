/* Stand-in for Bukkit's Location: the one spot of a stand-in World, with air at it. */
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final World world;

	public Location(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	public Chunk getChunk() {
		return world.chunk;
	}

	public Block getBlock() {
		return new Block(this, Material.AIR);
	}
}
