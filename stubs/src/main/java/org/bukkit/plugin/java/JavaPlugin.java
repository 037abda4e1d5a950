/* Stand-in for Bukkit's JavaPlugin: its server, and config.yml in its data folder. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private Server server;
	private File config;

	/** How the stand-in server hands the plug-in its server and data folder, before onEnable. */
	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.config = new File(dataFolder, "config.yml");
	}

	public Server getServer() {
		return server;
	}

	public void saveDefaultConfig() {
		if (config.exists())
			return;
		config.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, config.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		return new FileConfiguration(config);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
