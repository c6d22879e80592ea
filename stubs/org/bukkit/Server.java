// Bukkit server stand-in, the host's part alone: the players named on the command line are online;
// each input line is "<console|player> <command> [args]" or "<player> move|break|place".
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final Map<String, Player> players = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();

	public static void main(String[] names) throws Exception {
		Server server = Bukkit.server = new Server();
		for (String name : names) {
			server.players.put(name, new Player(name));
		}
		JavaPlugin plugin = JavaPlugin.load(new File(System.getProperty("plugins", "plugins")));
		CommandSender console = new CommandSender("console", true);
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] words = in.nextLine().trim().split(" +");
			CommandSender sender = words[0].equals("console") ? console : server.getPlayer(words[0]);
			String name = words.length > 1 ? words[1] : "";
			if (sender != null && plugin.commands.containsKey(name)) {
				plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, 2, words.length));
			} else if (sender instanceof Player && name.matches("move|break|place")) {
				Player player = (Player) sender;
				Event e = name.equals("move") ? new PlayerMoveEvent(player)
						: name.equals("break") ? new BlockBreakEvent(player) : new BlockPlaceEvent(player);
				server.call(e);
				System.out.println(name + " by " + words[0] + (e.happens() ? " done" : " undone"));
			} else {
				System.out.println("Unknown command");
			}
		}
		plugin.onDisable();
	}

	// null when no such player is online
	public Player getPlayer(String name) {
		// Exact, case-sensitive lookup only, whereas Bukkit's getPlayer also accepts a unique name
		// prefix, ignoring case.
		return players.get(name);
	}

	/**
	 * Returns the server itself, where Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored, while Bukkit ties each listener to its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	// Hands the event to each listener's @EventHandler method for its type.
	void call(Event e) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == e.getClass()) {
					method.invoke(listener, e);
				}
			}
		}
	}
}
