/* Stand-in for Bukkit's World: one biome and one chunk, and the items dropped in it. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Biome;
import org.bukkit.inventory.ItemStack;

public class World {
	final Chunk chunk = new Chunk();
	private final Biome biome;
	private final List<ItemStack> drops = new ArrayList<>();

	public World(Biome biome) {
		this.biome = biome;
	}

	public Biome getBiome() {
		return biome;
	}

	public List<ItemStack> getDrops() {
		return drops;
	}

	public void dropItem(Location location, ItemStack item) {
		drops.add(item);
	}
}
