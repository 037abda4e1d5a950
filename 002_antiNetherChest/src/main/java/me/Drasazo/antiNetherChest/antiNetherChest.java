/*
 * A Bukkit plugin that protects storage blocks in the HELL biome. On enable it reads boolean flags
 * from its config and registers itself as the listener. The handlers for block place, block break,
 * inventory open, entity explosion and vehicle creation each check the block or holder against the
 * flags through the shouldBlock overloads, then check for a permission, then check the biome. A
 * positive result cancels the action or removes the entity, and a warning is sent when sendWarning
 * is set. Plain chests are always protected; every other type depends on its own flag.
 */
package me.Drasazo.antiNetherChest;

import java.util.Iterator;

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

public class antiNetherChest extends JavaPlugin implements Listener{
	private boolean sendWarning,blockTrappedChests,blockEnderChests,blockHopper,blockDropper,blockDispenser,blockFurnace,blockHopper_Minecart,blockChest_Minecart,allowTnt;
	private final String preFix = "[AntiNetherChest] ";
	
	/**
	 * HOPPER is protected when either hopper flag is set, because hopper blocks and hopper
	 * minecarts share this inventory type. The holder check in onIventoryOpen narrows it down to
	 * the right one.
	 */
	private boolean shouldBlock(InventoryType it) {
		switch(it) {
		case CHEST:
			return true;
		case DISPENSER:
			return blockDispenser;
		case DROPPER:
			return blockDropper;
		case ENDER_CHEST:
			return blockEnderChests;
		case FURNACE:
			return blockFurnace;
		case HOPPER:
			return blockHopper||blockHopper_Minecart;
		default:
		    return false;
			
		}
	}
	private boolean shouldBlock(Material m) {
		switch(m) {
		case CHEST:
			return true;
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
		default:
		    return false;
			
		}
	}
	/**
	 * Minecarts are matched before BlockState. A double chest is judged by its left half, through
	 * a recursive call. Any other holder is never protected.
	 */
	private boolean shouldBlock(InventoryHolder ih) {
		if(ih instanceof HopperMinecart) 
			return blockHopper_Minecart;
		if(ih instanceof StorageMinecart)
			return blockChest_Minecart;
		if(ih instanceof BlockState)
			return shouldBlock(((BlockState) ih).getType());
		if(ih instanceof DoubleChest)
			return shouldBlock(((DoubleChest) ih).getLeftSide());
		if(ih instanceof EnderChest)
			return shouldBlock(Material.ENDER_CHEST);
		return false;
	}
	@EventHandler
	void onBlockPlace(BlockPlaceEvent e) {
		Block b = e.getBlock();
		if(!shouldBlock(b.getType())) return;
		// Players with the place permission are exempt, but only after the type check has passed.
		if(e.getPlayer().hasPermission("antiNetherChest.place")) return;
		if(b.getBiome()!= Biome.HELL) return;
		e.setCancelled(true);
		if(sendWarning) e.getPlayer().sendMessage(preFix+"You are not allowed to place this in the Nether");
	}
	@EventHandler
	void onBlockBreak(BlockBreakEvent event) {
		if(!shouldBlock(event.getBlock().getType())) return;
		if(event.getPlayer().hasPermission("antiNetherChest.break")) return;
		if(event.getBlock().getBiome()!= Biome.HELL) return;
		event.setCancelled(true);
		if(sendWarning)event.getPlayer().sendMessage(preFix+"You are not allowed to break this in the Nether");
	}
	@EventHandler
	void onIventoryOpen(InventoryOpenEvent e) {
		if(e.getPlayer().hasPermission("antiNetherChest.open")) return;
		Inventory i = e.getInventory();
		// Opening is filtered in two stages: first the inventory type, then the holder. Example:
		// with blockHopper true and blockHopper_Minecart false, a hopper minecart passes the
		// HOPPER type check, but its holder returns false, so it opens.
		if(!shouldBlock(i.getType())) return;
		// Ender chest inventories skip the holder check, so the type flag alone decides.
		if(i.getType()!= InventoryType.ENDER_CHEST) { 
			if(!shouldBlock(i.getHolder())) return;
		}
		// The biome is taken from the block at the player's feet, not from the container's
		// position.
		if(e.getPlayer().getLocation().getBlock().getBiome() != Biome.HELL) return;
		e.setCancelled(true);
		if(sendWarning) e.getPlayer().sendMessage(preFix+"You are not allowed to Open this in the Nether");
	}
	@EventHandler
	void onBlockExplode(EntityExplodeEvent event) {
		// When allowTnt is set, every entity explosion is left alone, not only TNT.
		if(allowTnt) return;
		if(event.getLocation().getBlock().getBiome() != Biome.HELL) return;
		// An explosion has no acting player, so one permitted player anywhere in the explosion's
		// chunk lets the whole blast destroy everything.
		for (Entity e :event.getLocation().getBlock().getChunk().getEntities()) {
			if(e instanceof Player) {
				if (e.hasPermission("antiNetherChest.explode")) {
					return;
				}
			}
		}

		boolean spared =false;
		// Removing a block from blockList keeps it out of the explosion's destruction. The spared
		// flag records whether anything was protected.
		for (Iterator<Block> it = event.blockList().iterator(); it.hasNext();)
	    {
	        Block block = it.next();
	        if(shouldBlock(block.getType())) {
	            it.remove();
	            spared=true;
	        }		
		}
		for (Block b : event.blockList()){
			if(shouldBlock(b.getType())){
				event.blockList().remove(b);
				spared=true;
			}
		}
		if (sendWarning&&spared) {
			// The warning goes to all players in the explosion's chunk, since no single player
			// caused it.
			for (Entity e : event.getLocation().getBlock().getChunk().getEntities()) {
				if (e instanceof Player) ((Player) e).sendMessage(preFix+"You are not allowed to explode this in the Nether");
			}
		}
	}
	@EventHandler
	void onVehicleCreate(VehicleCreateEvent event) {
		Vehicle v = event.getVehicle();
		if(!(v instanceof StorageMinecart)&&!(v instanceof HopperMinecart)) return;
		// Each minecart kind is handled only when its own flag is set.
		if(v instanceof StorageMinecart&&blockChest_Minecart==false) return;
		if(v instanceof HopperMinecart&&blockHopper_Minecart==false) return;
		Location l = v.getLocation();
		if(l.getBlock().getBiome() != Biome.HELL) return;
		// Vehicle creation names no player, so any permitted player in the chunk allows the
		// minecart.
		for (Entity e : l.getChunk().getEntities()) {
			if (e instanceof Player) {
				if (e.hasPermission("antiNetherChest.place")) return;
			}
		}
		// give the minecart back as an item instead of letting it exist
		if(v instanceof StorageMinecart) l.getWorld().dropItem(l, new ItemStack(Material.STORAGE_MINECART));
		else l.getWorld().dropItem(l, new ItemStack(Material.HOPPER_MINECART));
		// The location l was captured before removal, so the item drop and the later chunk lookup
		// still work.
		v.remove();
		if (sendWarning) {
			for (Entity e : l.getChunk().getEntities()) {
				if (e instanceof Player) ((Player) e).sendMessage(preFix+"You are not allowed to place this in the Nether");
			}
		}
	}
	/**
	 * Flags are read once here, so edits to the config take effect only when the plugin is enabled
	 * again.
	 */
	public void onEnable() {
		saveDefaultConfig();
		FileConfiguration c = getConfig();

		sendWarning = c.getBoolean("sendWarnignMessage");
		allowTnt = c.getBoolean("tntDestruction");
		blockTrappedChests = c.getBoolean("block.TrappedChests");
		blockEnderChests = c.getBoolean("block.EnderChests");
		blockHopper = c.getBoolean("block.Hopper");
		blockDropper = c.getBoolean("block.Dropper");
		blockDispenser = c.getBoolean("block.Dispenser");
		blockFurnace = c.getBoolean("block.Furnace");
		blockHopper_Minecart = c.getBoolean("block.Hopper_Minecart");
		blockChest_Minecart = c.getBoolean("block.Chest_Minecart");
		
		getServer().getLogger().info(preFix + "Enabled");
		// Registration comes after the flags are loaded, so no handler runs with unset values.
		getServer().getPluginManager().registerEvents(this, this);

	}
	public void onDisable() {
		getServer().getLogger().info(preFix + "disabled");
	}
}
