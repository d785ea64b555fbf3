// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public record Location(Server getWorld, double getX, double getY, double getZ) {
	/**
	 * Matches exact coordinates; Bukkit floors them to block positions.
	 */
	public Block getBlock() { return getWorld.blocks.getOrDefault(this, () -> getY > 63 ? Material.AIR : Material.GRASS); }

	public double distance(Location o) { return Math.hypot(Math.hypot(getX - o.getX, getY - o.getY), getZ - o.getZ); }
}
