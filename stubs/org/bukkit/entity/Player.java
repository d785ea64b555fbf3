// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public record Player(String getName, Set<String> permissions, Location[] where) implements CommandSender {
	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public Location getLocation() { return where[0]; }

	public Server getWorld() { return where[0].getWorld(); }

	/**
	 * Prints the new position, which Bukkit's teleport does not.
	 */
	public void teleport(Location to) {
		where[0] = to;
		System.out.println(getName + " is at " + to.getX() + " " + to.getY() + " " + to.getZ());
	}

	public void sendMessage(String message) { System.out.println("[" + getName + "] " + message); }

	public void performCommand(String command) { Bukkit.getServer().command(this, command); }
}
