// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public Player(String name) {
		super(name, false);
	}

	/**
	 * Only prints the change and stores no state.
	 */
	public void setAllowFlight(boolean flight) {
		System.out.println(getName() + " may fly: " + flight);
	}

	public void setFlying(boolean flying) {
		System.out.println(getName() + " flying: " + flying);
	}
}
