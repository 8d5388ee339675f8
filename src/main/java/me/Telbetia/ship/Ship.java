/*
 * Handles the ship command with two player names. It checks permission, argument count and
 * cooldown, then broadcasts a configured message naming the sender and both online players. It
 * then records the sender's use time unless they have the bypass permission or are op. Message
 * texts come from config keys, with & colour codes translated and the prefix prepended.
 */
package me.Telbetia.ship;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ship implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
  	    // Console senders get the RunFromConsole text without prefix or colour translation.
  	    if (!(sender instanceof Player)) {
  	    	sender.sendMessage("[Relation-Ship] "+Main.getInstance().getConfig().getString("Config.Settings.RunFromConsole"));
	    	return true;
        }
  	    
	    Player p = (Player)sender;    
	    // Read in seconds, because it is added to a time converted to seconds.
	    int ShipCooldown = Main.getInstance().getConfig().getInt("Config.Ship.ShipCooldown");
	    
	    String Prefix = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Config.Settings.Prefix"));
	    
	  //|-------------------|
 	 //| /Ship <Args> |
	//|-------------------|
	    if ((p.hasPermission("ship.ship")) || (p.isOp())) {
	    	// Together the three tests reject every argument count except exactly two.
	    	if (args.length < 1 || args.length < 2 ||args.length > 2) {
	    		String message = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Config.Ship.ShipMoreLessArgs"));
	    		p.sendMessage(Prefix + message);
	    	    return true;
	    	}
	    	else if (args.length == 2) {
	    	    if (Main.shipCooldown.containsKey(p.getName())) {	        
			    	// Each millisecond value is truncated to whole seconds. Example: stored
			    	// 1,000,000 ms gives 1000 s, plus a cooldown of 30 gives 1030; now is
			    	// 1,010,500 ms, or 1010 s, so 20 seconds are left.
			    	long secondsLeft = ((Main.shipCooldown.get(p.getName()) / 1000) + ShipCooldown) - (System.currentTimeMillis() / 1000);
		            if(secondsLeft > 0) {
		            	String message = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Config.Ship.ShipCooldownMessage").replace("%secondsleft%", "" + secondsLeft));
		            	p.sendMessage(Prefix + message);
		                return true;
		            }
		        }
	    		    		    	
	    		// An argument that matches no online player gives null.
	    		Player someone = Main.getInstance().getServer().getPlayer(args[0]);
	    		Player someone1 = Main.getInstance().getServer().getPlayer(args[1]);
	    		if (someone != null) {
	    			if (someone1 != null) {
	    				// This compares references, so naming the same online player twice takes
	    				// the ShipSameUser branch.
	    				if (someone != someone1) {
	    	        		String message = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Config.Ship.BroadcastMessage").replace("%sender%", p.getName()).replace("%receiver1%", someone.getName()).replace("%receiver2%", someone1.getName()));
	    	        		Bukkit.broadcastMessage(Prefix + message);
	    		        		    		        		
	    		    	    // Only a successful broadcast starts the cooldown, so rejected
	    		    	    // attempts never do.
	    		    	    if (!p.hasPermission("ship.ship.bypass") && !p.isOp()) {	
	    		            	Main.shipCooldown.put(p.getName(), System.currentTimeMillis());
	    		    	    }	   
	    				}
	    				else {
	    		    		String message = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Config.Ship.ShipSameUser"));
	    		    		p.sendMessage(Prefix + message);
	    				}
	    	    	}
	    	    	else {
	    	    		// An offline second player is answered with the NoPermission text.
	    	    		String message = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Config.Settings.NoPermission"));
	    	    		p.sendMessage(Prefix + message);
	    	    	}
	    		}
	    		else {
    	    		String message = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Config.Settings.NoPermission"));
    	    		p.sendMessage(Prefix + message);
	    		}
	    	}	
	    }
	    else {
	    	String message = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Config.Settings.NoPermission"));
	    	p.sendMessage(Prefix + message);
	    }
	    // Every path returns true, so Bukkit never shows the command's usage text.
	    return true;
	}
}
