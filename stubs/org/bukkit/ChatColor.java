// Bukkit API stand-in.
package org.bukkit;

public class ChatColor {
	public static final String GREEN = "\u00a7a", RED = "\u00a7c", AQUA = "\u00a7b";
}
