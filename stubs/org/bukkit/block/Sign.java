// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Material;

/**
 * A Block here, whereas Bukkit's Sign is a BlockState.
 */
public record Sign(Material getType, String[] lines) implements Block {
	public String getLine(int index) { return lines[index]; }
}
