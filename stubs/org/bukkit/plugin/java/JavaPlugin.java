// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public Map<?, ?> commands;
	File file;
	final Config config = new Config();

	// Creates the class that plugin.yml names, reads its config as getConfig() first would (the file in
	// plugins/<name>/, or the bundled one while there is none), and enables it.
	public static JavaPlugin load(File plugins) throws Exception {
		Map<?, ?> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.file = new File(plugins, description.get("name") + "/config.yml");
		plugin.commands = (Map<?, ?>) description.get("commands");
		plugin.config.putAll(new Yaml().load(plugin.file.exists() ? new FileInputStream(plugin.file)
				: JavaPlugin.class.getResourceAsStream("/config.yml")));
		plugin.onEnable();
		return plugin;
	}

	public Config getConfig() {
		return config;
	}

	public void saveDefaultConfig() {
		file.getParentFile().mkdirs();
		try {
			if (!file.exists()) {
				Files.copy(JavaPlugin.class.getResourceAsStream("/config.yml"), file.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		return false;
	}

	// Nothing here saves a config, so copyHeader has nothing to act on.
	public static class Config extends HashMap<String, Object> {
		public Config options() {
			return this;
		}

		public Config copyHeader(boolean copy) {
			return this;
		}

		/**
		 * Keys are flat here, whereas Bukkit reads a dotted key as a nested path.
		 */
		public String getString(String key) {
			return Objects.toString(get(key), null);
		}
	}
}
