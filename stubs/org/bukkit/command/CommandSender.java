// Bukkit API stand-in.
package org.bukkit.command;

public class CommandSender {
	final String name;
	final boolean op;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	// Printed with whom it went to, colour codes stripped.
	public void sendMessage(String message) {
		System.out.println(name + ": " + message.replaceAll("\u00a7.", ""));
	}

	// The console holds every permission, a player none.
	public boolean hasPermission(String permission) {
		return op;
	}
}
