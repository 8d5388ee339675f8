// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private final YamlConfiguration description = resource("plugin.yml");
	private final File configFile = new File("plugins/" + description.getString("name"), "config.yml");
	private final Map<String, Command> commands = new HashMap<>();
	private YamlConfiguration yaml;

	public static YamlConfiguration resource(String name) {
		return YamlConfiguration.loadConfiguration(new InputStreamReader(JavaPlugin.class.getResourceAsStream("/" + name)));
	}

	public abstract void onEnable();

	public Command getCommand(String name) {
		return description.contains("commands." + name) ? commands.computeIfAbsent(name, key -> new Command()) : null;
	}

	public FileConfiguration getConfig() {
		if (yaml == null) {
			yaml = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration();
			yaml.setDefaults(resource("config.yml"));
		}
		return new FileConfiguration(yaml);
	}

	/**
	 * Needs getConfig to have been called first and throws UncheckedIOException on failure, where
	 * Bukkit loads the config itself and logs the error.
	 */
	public void saveConfig() {
		configFile.getParentFile().mkdirs();
		try {
			yaml.save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Bukkit getServer() {
		return new Bukkit();
	}
}
