package org.bukkit.material;

/** Stand-in for Bukkit's EnderChest material data; no inventory is held through it here. */
public class EnderChest {
}
