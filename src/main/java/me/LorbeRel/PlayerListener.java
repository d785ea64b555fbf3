/*
 * Gives signs a teleport role: a sign written with [TpMe] on its first line is recoloured green
 * when its author has permission, and right-clicking a green [TpMe] sign makes the clicker run
 * /tpme. Only the coloured text matches on click, so a plain sign with that text does nothing.
 */
package me.LorbeRel;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerListener implements Listener{
	
	public PlayerListener(Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		
	}
	@EventHandler
	public void makeSign(SignChangeEvent e){
		// Matches case-insensitively, so [tpme] also qualifies.
		if(e.getLine(0).equalsIgnoreCase("[TpMe]")){
			if(e.getPlayer().hasPermission("tpme.sign.create")){
				e.setLine(0, ChatColor.GREEN + "[TpMe]");
			}
		}
	}
	@EventHandler 
    public void signInteract(PlayerInteractEvent e){
            if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
                    // The clicked block is present for RIGHT_CLICK_BLOCK actions.
                    if(e.getClickedBlock().getState() instanceof Sign){
                            Sign sign=(Sign)e.getClickedBlock().getState();
                            if(sign.getLine(0).equalsIgnoreCase(ChatColor.GREEN + "[TpMe]")){
                            	if(e.getPlayer().hasPermission("tpme.sign")){
                            		// The command goes through Main.onCommand, so tpme.teleport is
                            		// also needed to actually move.
                            		e.getPlayer().performCommand("tpme");
                                }
                            }
                           }
            }
        }
	
	

}
