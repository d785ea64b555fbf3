// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;

public class JavaPlugin {
	public String name;
	FileConfiguration configuration;

	public void onEnable() {}

	public void onDisable() {}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }

	public Logger getLogger() { return Logger.getLogger(name); }

	public Server getServer() { return Bukkit.getServer(); }

	public File getDataFolder() { return new File("plugins", name); }

	public FileConfiguration getConfig() {
		if (configuration == null) reloadConfig();
		return configuration;
	}

	public void reloadConfig() {
		configuration = new YamlConfiguration().load(getClass().getResourceAsStream("/config.yml")).load(new File(getDataFolder(), "config.yml"));
	}

	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		getDataFolder().mkdirs();
		try {
			// Copy failures throw here; Bukkit logs them instead.
			if (!file.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
