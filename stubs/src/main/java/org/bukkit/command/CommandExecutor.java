// Stand-in for Bukkit's CommandExecutor; the default stands in for JavaPlugin's onCommand.
package org.bukkit.command;

public interface CommandExecutor {
	default boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
