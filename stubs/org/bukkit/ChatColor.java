// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only six of Bukkit's colours exist here.
	 */
	BLACK('0'), BLUE('9'), GOLD('6'), RED('c'), YELLOW('e'), WHITE('f');

	final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
