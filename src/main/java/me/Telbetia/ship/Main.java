/*
 * Plugin entry point that keeps itself as a static instance, binds the Ship executor to the "ship"
 * command and saves the default config. Ship shares the static shipCooldown map, which maps player
 * names to last-use times.
 */
package me.Telbetia.ship;

import java.util.HashMap;

import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor {
	
  Main plugin;
  private static Main instance;
  FileConfiguration config;
  public static HashMap<String, Long> shipCooldown = new HashMap<String, Long>();
  
  public void onEnable() {
    // Set before anything else so that Ship can reach the config through getInstance.
    instance = this;
    loadCommands();
    this.config = getConfig();	
    getConfig().options().copyDefaults(true);
    saveConfig();    
  }
  
  public void onDisable() {
  }

  public static Main getInstance() {
	return instance;
  }
  
  public void loadCommands() {
    getCommand("ship").setExecutor(new Ship());
  }
}
