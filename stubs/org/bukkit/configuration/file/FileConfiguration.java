// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	final Map<String, Object> values = new HashMap<>();

	public FileConfiguration load(File file) {
		try (InputStream in = new FileInputStream(file)) {
			return load(in);
		} catch (IOException e) {
			return this;
		}
	}

	public FileConfiguration load(InputStream in) {
		values.putAll(Objects.requireNonNullElse(new Yaml().load(in), Map.of()));
		return this;
	}

	public FileConfiguration options() { return this; }

	/**
	 * Does nothing; Bukkit copies default values into the configuration.
	 */
	public void copyDefaults(boolean copy) {}

	public int getInt(String path) { return values.get(path) instanceof Number n ? n.intValue() : 0; }
}
