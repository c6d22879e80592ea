/*
 * Holds players by name in a screenshare mode, which the ss command toggles and the checkss
 * command reports. The registered event handlers read the same frozen list to pin held players in
 * place and cancel their block breaks and placements. onEnable must write the default config and
 * register this instance as a listener before any of this takes effect. The Line1, Line2 and
 * Teamspeak config values are shown to held players each time they try to move.
 */
package Screenshare.azik;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts as both plugin and event listener, so onEnable registers this same instance, and the
 * handlers share its fields with onCommand.
 */
public class main extends JavaPlugin implements Listener {

	// names of players currently held in screenshare mode
	ArrayList<String> frozen = new ArrayList<String>();
	String prefix = ChatColor.YELLOW + "[" + ChatColor.YELLOW
			+ "Screenshare" + ChatColor.RED + "] ";
	ChatColor yellow = ChatColor.YELLOW;



	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (frozen.contains(p.getName())) {
			e.setTo(e.getFrom());
			p.sendMessage(ChatColor.RED + "?????????");
			p.sendMessage(ChatColor.RED + "????" + ChatColor.BLUE + "?"
					+ ChatColor.RED + "????");
			p.sendMessage(ChatColor.RED + "???" + ChatColor.BLUE + "?"
					+ ChatColor.RED + ChatColor.RED + "?" + ChatColor.RED
					+ ChatColor.RED + "?" + ChatColor.WHITE + "???");
			p.sendMessage(ChatColor.WHITE + "??" + ChatColor.RED + "?"
					+ ChatColor.GOLD + "?" + ChatColor.BLACK + "?"
					+ ChatColor.GOLD + "?" + ChatColor.RED + "?"
					+ ChatColor.WHITE + "??");
			p.sendMessage(ChatColor.RED + "??" + ChatColor.BLUE + "?"
					+ ChatColor.BLACK + "?" + ChatColor.BLACK + "?"
					+ ChatColor.GOLD + "?" + ChatColor.RED + "?"
					+ ChatColor.WHITE + "?? " + ChatColor.YELLOW
					+ getConfig().getString("Line1"));
			p.sendMessage(ChatColor.RED + "??" + ChatColor.BLUE + "?"
					+ ChatColor.BLACK + "?" + ChatColor.BLACK + "?"
					+ ChatColor.GOLD + "?" + ChatColor.RED + "?"
					+ ChatColor.WHITE + "?? " + ChatColor.YELLOW
					+ getConfig().getString("Line2"));
			p.sendMessage(ChatColor.RED + "?" + ChatColor.BLUE + "?"
					+ ChatColor.BLACK + "???" + ChatColor.BLACK + ChatColor.GOLD 
					+ "??" + ChatColor.RED + "?" + ChatColor.WHITE +
					"? "+ChatColor.YELLOW+getConfig().getString("Teamspeak"));
			p.sendMessage(ChatColor.RED + "?" + ChatColor.BLUE + "???"
					+ ChatColor.BLACK + "?" + ChatColor.GOLD + "???"
					+ ChatColor.RED + "?" + ChatColor.WHITE);
			p.sendMessage(ChatColor.RED + "?????????");
			p.sendMessage(ChatColor.RED + "?????????");

		}

	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if (frozen.contains(p.getName())) {
			e.setCancelled(true);
			p.sendMessage(prefix + yellow + "You can not break blocks while In ScreensShare Mode!");
		}
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		if (frozen.contains(p.getName())) {
			e.setCancelled(true);
			p.sendMessage(prefix + yellow + "You can not place blocks while ScreenShare Mode!!");
		}
	}

	@Override
	public void onEnable() {
		getConfig().options().copyHeader(true);
		saveDefaultConfig();
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}

	@Override
	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player target;
		if (cmd.getName().equalsIgnoreCase("ss")) {
			if (args.length == 0) {
				sender.sendMessage(prefix + ChatColor.YELLOW + "Please specify a player");
				return true;
			}
			if (!sender.hasPermission("screenshare.use")) {

				return true;
			}

			// getPlayer returns null when no online player matches, which is handled below.
			target = Bukkit.getServer().getPlayer(args[0]);
			if (target == null) {
				sender.sendMessage(prefix + ChatColor.YELLOW + "Could not find player " + args[0] + "!");
				return true;
			}

			// Acts as a toggle. An already held player is removed from the list and loses flight;
			// otherwise they are added and set flying, so they hover where the move handler pins
			// them.
			if (frozen.contains(target.getName())) {
				frozen.remove(target.getName());
				sender.sendMessage(prefix + target.getName() + " has been unScreenshared!");
				target.sendMessage(prefix + "You have been unscreenshared!!");
				target.setAllowFlight(false);
				target.setFlying(false);
				return true;
			}
			frozen.add(target.getName());
			target.setAllowFlight(true);
			target.setFlying(true);
			sender.sendMessage(prefix + target.getName() + " has been screenshared!");
			target.sendMessage(prefix + "has been screenshared!");
		}

		// Only reads the frozen list, with the same argument, permission and lookup checks as ss
		// but under its own permission node.
		if (cmd.getName().equalsIgnoreCase("checkss")) {
			if (args.length == 0) {
				sender.sendMessage(prefix + ChatColor.YELLOW + "Please specify a player");
				return true;
			}
			if (!sender.hasPermission("checkss.use")) {

				return true;
			}
			target = Bukkit.getServer().getPlayer(args[0]);
			if (target == null) {

				sender.sendMessage(prefix + ChatColor.YELLOW + "Could not find player " + args[0]);
				return true;
			}
			if (frozen.contains(target.getName())) {
				sender.sendMessage(prefix + target.getName() + " is currently screenshared");

				return true;
			} else if (!frozen.contains(target.getName())) {
				sender.sendMessage(prefix + target.getName() + " is not currrently screenshared");

				return true;
			}
		}
		return true;
	}

}
