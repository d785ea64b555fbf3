/*
 * Handles three player commands: a random teleport within configured X/Z bounds, teleporting a
 * named online player by making them run that same command, and reloading the configuration. On
 * enable it registers the sign listener and writes the bundled config.yml if none exists.
 * onCommand tests each command inside its own permission block, one block after another.
 */
package me.LorbeRel;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	FileConfiguration config;
	File cfile;
	
	@Override
	 public void onEnable(){
		getLogger().info("========================");
		getLogger().info(" TpMe has been enabled! ");
		getLogger().info(" Plugin by Ember_Crane ");
		getLogger().info("========================");
		
		// The listener's constructor registers itself, so creating it is enough.
		new PlayerListener(this);
		
		// Copies bundled defaults into the loaded config, then saveDefaultConfig writes config.yml
		// to the data folder only if it is absent.
		getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        
        // The reload in onCommand reads this file, so onEnable must have run first.
        cfile = new File(getDataFolder(), "config.yml");
		 
	}
	
	@Override
	public void onDisable(){
		getLogger().info("=========================");
		getLogger().info(" TpMe has been disabled! ");
		getLogger().info("  Plugin by Ember_Crane  ");
		getLogger().info("=========================");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command	cmd, 
			String label, String[] args){
		// Non-players get false; the pattern binds the sender as player for the rest of the
		// method.
		if (!(sender instanceof Player player)) return false;
		if (player.hasPermission("tpme.teleport")){
		    if(cmd.getName().equalsIgnoreCase("tpme")){ // If the player typed /tpme then do the following...
		    	Location originalLocation = player.getLocation(); 
		    	Location teleportLocation = null;
		    	// Yields 0 up to MaximumX minus one, e.g. MaximumX 1000 and random 0.4567 gives
		    	// 456, so only non-negative coordinates are picked.
		    	int X = (int)(Math.random() * getConfig().getInt("MaximumX"));
		        int Z = (int)(Math.random() * getConfig().getInt("MaximumZ"));
		        int Y = player.getWorld().getHighestBlockYAt(X, Z);
		        boolean isOnLand = false;
		        // Water lowers Y one block at a time, lava re-rolls a whole new column, and any
		        // other block type ends the search.
		        while (!isOnLand) {
		            teleportLocation = new Location(player.getWorld(), X, Y, Z);
		            if (teleportLocation.getBlock().getType() == Material.WATER){
		                Y--;
		            } else if (teleportLocation.getBlock().getType() == Material.LAVA){
		                // Pick another random spot instead of landing in lava
		                X = (int)(Math.random() * getConfig().getInt("MaximumX"));
		                Z = (int)(Math.random() * getConfig().getInt("MaximumZ"));
		                Y = player.getWorld().getHighestBlockYAt(X, Z);
		            } else {
		                isOnLand = true;
		            }
		        }
		        // Adds one to Y so the player stands on top of the found block rather than inside
		        // it.
		        player.teleport(new Location(player.getWorld(), teleportLocation.getX(), teleportLocation.getY() + 1, teleportLocation.getZ()));
		        // The distance is cast to int, so 12.9 blocks is reported as 12.
		        player.sendMessage(ChatColor.GREEN + "You have been teleported " + (int)teleportLocation.distance(originalLocation) + " blocks away!");
		        return true;
		    }
		}
		else {
			player.sendMessage(ChatColor.RED + "Sorry, but you don't have permission to do a random teleport!");
		}
		if (player.hasPermission("tpme.teleport.others")){
				if(cmd.getName().equalsIgnoreCase("tpot")){
					if (args.length == 1){
						boolean playerFound = false;
						for(Player playerToTp : Bukkit.getServer().getOnlinePlayers()){
							if(playerToTp.getName().equalsIgnoreCase(args[0])){
								// Runs tpme as the target, so the target's own tpme.teleport
								// permission decides whether they move.
								playerToTp.performCommand("tpme");
								playerToTp.sendMessage(ChatColor.AQUA + "You have been teleported by " + player.getName() + "!");
								player.sendMessage(ChatColor.AQUA + playerToTp.getName() + " has been teleported succesfully!");
								playerFound = true;
								// Names match case-insensitively; only the first match is
								// teleported.
								break;
							}
						}
						if (!playerFound){
							player.sendMessage(ChatColor.RED + args[0] + " was not found!");
						}
						return true;
						}
					else {
						player.sendMessage(ChatColor.RED + "Incorrect arguments!");
						return true;
					}
				}
		}
		else {
			player.sendMessage(ChatColor.RED + "Sorry, but you don't have permission to teleport other players!");
		}
		if (player.hasPermission("tpme.reload")){
			if(cmd.getName().equalsIgnoreCase("tpr")){
				// reloadConfig refreshes getConfig(), which the next /tpme reads; the field below
				// is loaded separately from the same file.
				reloadConfig();
		        config = YamlConfiguration.loadConfiguration(cfile);
				player.sendMessage(ChatColor.GREEN + "TpMe Reloaded!");
			}
		    return true;
		}
		return false;
	}
}
