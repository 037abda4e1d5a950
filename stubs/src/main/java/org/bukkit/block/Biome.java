package org.bukkit.block;

/** Stand-in for Bukkit's Biome: the Nether's and one overworld biome. */
public enum Biome {
	HELL, PLAINS
}
