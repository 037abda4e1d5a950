/* Stand-in for Bukkit's EnderChest material data; no inventory is held through it here. */
package org.bukkit.material;

public class EnderChest {
}
