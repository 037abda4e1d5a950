/* Stand-in server, not Minecraft: enables plug-in jars and turns typed player actions into events. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.DoubleChest;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.entity.minecart.HopperMinecart;
import org.bukkit.entity.minecart.StorageMinecart;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.vehicle.VehicleCreateEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	private final Server server = new Server();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		StandInServer s = new StandInServer();
		// A real server loads every jar in its plugins folder. Here only the jars named as
		// arguments are enabled, each with plugins as the parent of its data folder.
		for (String jar : args)
			s.enable(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.isBlank())
				System.out.println(s.act(line));
		}
		for (JavaPlugin p : s.plugins)
			p.onDisable();
	}

	/** Loads main from the loader's plugin.yml, hands it the server and pluginsFolder/name, and enables it. */
	public void enable(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, String> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(server, new File(pluginsFolder, yml.get("name")));
		plugin.onEnable();
		plugins.add(plugin);
	}

	/** Plays one action where Steve stands in a world of the biome named; tells what came of it. */
	public String act(String line) {
		String[] w = line.trim().split("\\s+");
		int perms = w[0].equals("open") ? 4 : 3;
		Location spot;
		Event event;
		try {
			// Each action gets a fresh world and chunk, so unlike a running server, nothing
			// placed, dropped or spawned carries over to the next line.
			spot = new Location(new World(Biome.valueOf(w[1])));
			Player steve = new Player("Steve", spot, Arrays.copyOfRange(w, Math.min(perms, w.length), w.length));
			switch (w[0]) {
			case "place":
			case "break":
				Block block = new Block(spot, Material.valueOf(w[2]));
				event = w[0].equals("place") ? new BlockPlaceEvent(block, steve) : new BlockBreakEvent(block, steve);
				break;
			case "open":
				InventoryHolder holder = w[3].endsWith("_MINECART") ? (InventoryHolder) minecart(w[3], spot)
						: new BlockState(Material.valueOf(w[3].replace("DOUBLE_", "")));
				if (w[3].startsWith("DOUBLE_"))
					holder = new DoubleChest(holder);
				event = new InventoryOpenEvent(steve, new Inventory(InventoryType.valueOf(w[2]), holder));
				break;
			case "explode":
				List<Block> blocks = new ArrayList<>();
				for (String m : w[2].split(","))
					blocks.add(new Block(spot, Material.valueOf(m)));
				event = new EntityExplodeEvent(spot, blocks);
				break;
			case "cart":
				event = new VehicleCreateEvent(minecart(w[2], spot));
				break;
			default:
				return "cannot read: " + line;
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			return "cannot read: " + line;
		}
		server.getPluginManager().callEvent(event);
		if (event instanceof EntityExplodeEvent)
			return "destroyed: " + ((EntityExplodeEvent) event).blockList();
		if (event instanceof VehicleCreateEvent)
			return spot.getChunk().getEntities().contains(((VehicleCreateEvent) event).getVehicle()) ? "cart stays"
					: "cart removed, dropped " + spot.getWorld().getDrops();
		return event.isCancelled() ? "cancelled" : "allowed";
	}

	private static Minecart minecart(String kind, Location spot) {
		if (kind.equals("HOPPER_MINECART"))
			return new HopperMinecart(spot);
		if (kind.equals("STORAGE_MINECART"))
			return new StorageMinecart(spot);
		throw new IllegalArgumentException(kind);
	}
}
