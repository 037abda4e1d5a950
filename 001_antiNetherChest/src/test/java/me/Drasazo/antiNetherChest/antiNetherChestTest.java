/*
 * Runs the plug-in through StandInServer: each test may write config.yml into a temporary plugins
 * folder, enables the plug-in from the test class path, then plays typed actions. It checks what
 * Steve is told and the outcome of each action. Standard output is redirected before enabling,
 * because Player.sendMessage prints there, and check clears it before each action.
 */
package me.Drasazo.antiNetherChest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class antiNetherChestTest {
	private static final String WARN = "Steve <- \u00a74[AntiNetherChest] \u00a7fYou are not allowed to ";
	@TempDir
	Path dir;
	private final StandInServer server = new StandInServer();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/** Enables the plug-in as the stand-in server does, on this config.yml text, or on none where null. */
	private Path enable(String config) throws Exception {
		// This path matches only if plugin.yml names the plug-in antiNetherChest, because the
		// server builds the data folder under dir from that name.
		Path file = dir.resolve("antiNetherChest/config.yml");
		if (config != null) {
			Files.createDirectories(file.getParent());
			Files.writeString(file, config);
		}
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server.enable(getClass().getClassLoader(), dir.toFile());
		return file;
	}

	/** Plays each action and checks what Steve is told, then its outcome. */
	private void check(String... actionThenOutcome) {
		for (int i = 0; i < actionThenOutcome.length; i += 2) {
			out.reset();
			String outcome = server.act(actionThenOutcome[i]);
			// The expected text is Steve's printed lines followed by the outcome, for example WARN
			// + "place this in the Nether" + a newline + "cancelled". The action string serves as
			// the failure message.
			assertEquals(actionThenOutcome[i + 1], out + outcome, actionThenOutcome[i]);
		}
	}

	@Test
	void enableWritesDefaultConfig() throws Exception {
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(enable(null)));
	}

	@Test
	void enableKeepsExistingConfig() throws Exception {
		String config = "tntDestruction: true\nblock:\n  TrappedChests: true\n";
		assertEquals(config, Files.readString(enable(config)));
		// Here only trapped chests are blocked: a plain chest places, single and double
		// trapped-chest inventories are cancelled, the blast still destroys one, the cart stays,
		// and no warning is printed.
		check("place HELL TRAPPED_CHEST", "cancelled",
				"place HELL CHEST", "allowed",
				"open HELL CHEST TRAPPED_CHEST", "cancelled",
				"open HELL CHEST DOUBLE_TRAPPED_CHEST", "cancelled",
				"explode HELL TRAPPED_CHEST", "destroyed: [TRAPPED_CHEST]",
				"cart HELL STORAGE_MINECART", "cart stays");
	}

	@Test
	void placeAndBreak() throws Exception {
		enable(null);
		check("place HELL CHEST", WARN + "place this in the Nether\ncancelled",
				"place PLAINS CHEST", "allowed",
				"place HELL STONE", "allowed",
				"place HELL CHEST antiNetherChest.place", "allowed",
				"break HELL MOB_SPAWNER", WARN + "break this in the Nether\ncancelled",
				"break HELL CHEST antiNetherChest.break", "allowed");
	}

	@Test
	void open() throws Exception {
		enable("block:\n  EnderChests: true\n  Hopper_Minecart: true\n  Chest_Minecart: true\n");
		// The third word is the inventory type and the fourth is the holder. The STONE holder
		// shows that the ENDER_CHEST type alone cancels, and a trailing antiNetherChest.open
		// permission lets the minecart inventory open.
		check("open HELL CHEST STORAGE_MINECART", "cancelled",
				"open HELL CHEST TRAPPED_CHEST", "allowed",
				"open HELL CHEST CHEST", "allowed",
				"open HELL HOPPER HOPPER", "allowed",
				"open HELL HOPPER HOPPER_MINECART", "cancelled",
				"open HELL ENDER_CHEST STONE", "cancelled",
				"open PLAINS CHEST STORAGE_MINECART", "allowed",
				"open HELL CHEST STORAGE_MINECART antiNetherChest.open", "allowed");
	}

	@Test
	void explode() throws Exception {
		enable(null);
		// Of CHEST, STONE and HOPPER, only STONE stays in the blast list, and one warning covers
		// both removed blocks.
		check("explode HELL CHEST,STONE,HOPPER", WARN + "explode this in the Nether\ndestroyed: [STONE]",
				"explode HELL STONE", "destroyed: [STONE]",
				"explode PLAINS CHEST", "destroyed: [CHEST]",
				"explode HELL CHEST antiNetherChest.explode", "destroyed: [CHEST]");
	}

	@Test
	void cart() throws Exception {
		enable(null);
		// A cart made in the Nether is removed and dropped as its item. The place permission, not
		// a cart permission, keeps it.
		check("cart HELL STORAGE_MINECART", WARN + "place this in the Nether\ncart removed, dropped [STORAGE_MINECART]",
				"cart HELL HOPPER_MINECART", WARN + "place this in the Nether\ncart removed, dropped [HOPPER_MINECART]",
				"cart PLAINS STORAGE_MINECART", "cart stays",
				"cart HELL HOPPER_MINECART antiNetherChest.place", "cart stays");
	}
}
