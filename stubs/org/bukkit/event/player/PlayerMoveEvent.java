// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerMoveEvent extends Event {
	final Location from = new Location();
	Location to = new Location();

	public PlayerMoveEvent(Player player) {
		super(player);
	}

	public Location getFrom() {
		return from;
	}

	public void setTo(Location to) {
		this.to = to;
	}

	// A move set back to where it started is left undone.
	@Override
	public boolean happens() {
		return super.happens() && to != from;
	}
}
