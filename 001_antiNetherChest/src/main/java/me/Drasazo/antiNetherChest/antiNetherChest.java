/*
 * A Bukkit plugin that stops players without bypass permissions from placing, breaking or opening
 * chosen containers and spawners in the Nether. It also spares them from explosions there and
 * turns newly created chest or hopper minecarts back into items. Each event handler checks whether
 * the configured flags cover the block, inventory or vehicle, then the player permission, then
 * whether the biome is HELL, and cancels or undoes the action. The flags are read once in onEnable
 * before the listener is registered.
 */
package me.Drasazo.antiNetherChest;

import java.util.Iterator;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.DoubleChest;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Vehicle;
import org.bukkit.entity.minecart.HopperMinecart;
import org.bukkit.entity.minecart.StorageMinecart;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.vehicle.VehicleCreateEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.EnderChest;
import org.bukkit.plugin.java.JavaPlugin;

public class antiNetherChest extends JavaPlugin implements Listener {
	/**
	 * These flags are filled from config in onEnable and stay false until then.
	 */
	private boolean sendWarning;
	private boolean blockChest;
	private boolean blockTrappedChests;
	private boolean blockEnderChests;
	private boolean blockHopper;
	private boolean blockDropper;
	private boolean blockDispenser;
	private boolean blockFurnace;
	private boolean blockSpawner;
	private boolean blockHopper_Minecart;
	private boolean blockChest_Minecart;
	private boolean allowTnt;

	private final String preFixColored = ChatColor.DARK_RED + "[AntiNetherChest] " + ChatColor.WHITE;
	private final String preFix = "[AntiNetherChest] ";

	/**
	 * The inventory type alone cannot tell a chest block from a chest minecart, so CHEST and
	 * HOPPER pass if any related flag is set. Callers narrow the answer with the holder check.
	 */
	private boolean shouldBlock(InventoryType it) {
		switch (it) {
		case CHEST:
			return blockChest || blockTrappedChests || blockChest_Minecart;
		case DISPENSER:
			return blockDispenser;
		case DROPPER:
			return blockDropper;
		case ENDER_CHEST:
			return blockEnderChests;
		case FURNACE:
			return blockFurnace;
		case HOPPER:
			return blockHopper || blockHopper_Minecart;
		default:
			return false;
		}
	}

	private boolean shouldBlock(Material m) {
		switch (m) {
		case CHEST:
			return blockChest;
		case TRAPPED_CHEST:
			return blockTrappedChests;
		case ENDER_CHEST:
			return blockEnderChests;
		case HOPPER:
			return blockHopper;
		case DROPPER:
			return blockDropper;
		case DISPENSER:
			return blockDispenser;
		case FURNACE:
			return blockFurnace;
		case MOB_SPAWNER:
			return blockSpawner;
		default:
			return false;
		}
	}

	/**
	 * Minecarts are tested first because they have their own flags. A double chest is judged by
	 * its left half through a recursive call, and ender chest material data uses the ENDER_CHEST
	 * rule.
	 */
	private boolean shouldBlock(InventoryHolder ih) {
		if (ih instanceof HopperMinecart) {
			return blockHopper_Minecart;
		}
		if (ih instanceof StorageMinecart) {
			return blockChest_Minecart;
		}
		if (ih instanceof BlockState)
			return shouldBlock(((BlockState) ih).getType());
		if (ih instanceof DoubleChest)
			return shouldBlock(((DoubleChest) ih).getLeftSide());
		if (ih instanceof EnderChest)
			return shouldBlock(Material.ENDER_CHEST);
		return false;
	}

	/**
	 * The cheap material check runs first, so blocks that are not configured never reach the
	 * permission or biome lookups.
	 */
	@EventHandler
	void onBlockPlace(BlockPlaceEvent e) {
		Block b = e.getBlock();
		if (!shouldBlock(b.getType()))
			return;
		if (e.getPlayer().hasPermission("antiNetherChest.place"))
			return;
		// The Nether is recognised only by the biome of the placed block, not by the world.
		if (b.getBiome() != Biome.HELL)
			return;
		e.setCancelled(true);
		if (sendWarning)
			e.getPlayer().sendMessage(preFixColored + "You are not allowed to place this in the Nether");
	}

	@EventHandler
	void onBlockBreak(BlockBreakEvent event) {
		if (!shouldBlock(event.getBlock().getType()))
			return;
		if (event.getPlayer().hasPermission("antiNetherChest.break"))
			return;
		if (event.getBlock().getBiome() != Biome.HELL)
			return;
		event.setCancelled(true);
		if (sendWarning)
			event.getPlayer().sendMessage(preFixColored + "You are not allowed to break this in the Nether");
	}

	@EventHandler
	void onIventoryOpen(InventoryOpenEvent e) {
		if (e.getPlayer().hasPermission("antiNetherChest.open"))
			return;
		Inventory i = e.getInventory();
		// Example: with only block.Chest_Minecart set, a chest block inventory passes this type
		// check, but its holder maps to CHEST, which gives false, so it opens. A storage
		// minecart's holder gives true, so it is cancelled.
		if (!shouldBlock(i.getType()))
			return;
		// Ender chest inventories skip the holder check and are decided by their type flag alone.
		if (i.getType() != InventoryType.ENDER_CHEST) {
			if (!shouldBlock(i.getHolder()))
				return;
		}

		// Here the biome is taken from the player's position, not from the container's.
		if (e.getPlayer().getLocation().getBlock().getBiome() != Biome.HELL)
			return;
		e.setCancelled(true);
		if (sendWarning)
			e.getPlayer().sendMessage(preFixColored + "You are not allowed to Open this in the Nether");
	}

	@EventHandler
	void onBlockExplode(EntityExplodeEvent event) {
		if (allowTnt)
			return;
		if (event.getLocation().getBlock().getBiome() != Biome.HELL)
			return;
		// One permitted player anywhere in the blast's chunk lets the whole explosion proceed
		// unchanged.
		for (Entity e : event.getLocation().getBlock().getChunk().getEntities()) {
			if (e instanceof Player) {
				if (e.hasPermission("antiNetherChest.explode"))
					return;
			}
		}
		boolean spared = false;
		// Listed blocks are taken out of the blast list so they survive. spared records whether
		// any was, for the warning.
		for (Iterator<Block> it = event.blockList().iterator(); it.hasNext();) {
			Block block = it.next();
			if (shouldBlock(block.getType())) {
				it.remove();
				spared = true;
			}
		}

		for (Block b : event.blockList()) {
			if (shouldBlock(b.getType())) {
				event.blockList().remove(b);
				spared = true;
			}
		}
		// The warning goes to every player in the chunk, not only to whoever caused the blast.
		if (sendWarning && spared)
			for (Entity e : event.getLocation().getBlock().getChunk().getEntities()) {
				if (e instanceof Player)
					((Player) e).sendMessage(preFixColored + "You are not allowed to explode this in the Nether");
			}
	}

	@EventHandler
	void onVehicleCreate(VehicleCreateEvent event) {
		Vehicle v = event.getVehicle();
		// Only chest and hopper minecarts are handled, and each only when its own flag is set.
		if (!(v instanceof StorageMinecart) && !(v instanceof HopperMinecart))
			return;
		if (v instanceof StorageMinecart && !blockChest_Minecart)
			return;
		if (v instanceof HopperMinecart && !blockHopper_Minecart)
			return;
		Location l = v.getLocation();
		if (l.getBlock().getBiome() != Biome.HELL)
			return;
		// No placer is known here, so any permitted player in the cart's chunk exempts it.
		for (Entity e : l.getChunk().getEntities()) {
			if (e instanceof Player) {
				if (e.hasPermission("antiNetherChest.place"))
					return;
			}
		}
		// The cart is given back as an item at the same spot before the entity is removed, so it
		// is not lost.
		if (v instanceof StorageMinecart)
			l.getWorld().dropItem(l, new ItemStack(Material.STORAGE_MINECART));
		else
			l.getWorld().dropItem(l, new ItemStack(Material.HOPPER_MINECART));
		v.remove();
		if (sendWarning)
			for (Entity e : l.getChunk().getEntities()) {
				if (e instanceof Player) {
					((Player) e).sendMessage(preFixColored + "You are not allowed to place this in the Nether");
				}
			}
	}

	public void onEnable() {
		// This writes the bundled config only if none exists, so getConfig has a file to read. Any
		// key that is missing reads as false.
		this.saveDefaultConfig();
		FileConfiguration c = this.getConfig();

		sendWarning = c.getBoolean("sendWarnignMessage");

		allowTnt = c.getBoolean("tntDestruction");

		blockChest = c.getBoolean("block.Chests");
		blockTrappedChests = c.getBoolean("block.TrappedChests");
		blockEnderChests = c.getBoolean("block.EnderChests");
		blockHopper = c.getBoolean("block.Hopper");
		blockDropper = c.getBoolean("block.Dropper");
		blockDispenser = c.getBoolean("block.Dispenser");
		blockFurnace = c.getBoolean("block.Furnace");
		blockHopper_Minecart = c.getBoolean("block.Hopper_Minecart");
		blockChest_Minecart = c.getBoolean("block.Chest_Minecart");
		blockSpawner = c.getBoolean("block.MobSpawner");

		getServer().getLogger().info("[AntiNetherChest] Enabled");
		// Handlers are registered only after every flag is loaded, so no event sees the defaults.
		getServer().getPluginManager().registerEvents(this, this);
	}

	public void onDisable() {
		getServer().getLogger().info("[AntiNetherChest] disabled");
	}

}
