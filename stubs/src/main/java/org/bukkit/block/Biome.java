/* Stand-in for Bukkit's Biome: the Nether's and one overworld biome. */
package org.bukkit.block;

public enum Biome {
	HELL, PLAINS
}
