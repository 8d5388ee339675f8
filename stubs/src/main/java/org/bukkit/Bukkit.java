// Stand-in for Bukkit and its server.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static final Map<String, CommandSender> online = new LinkedHashMap<>();

	public static void broadcastMessage(String message) {
		online.values().forEach(sender -> sender.sendMessage(message));
	}

	/**
	 * Matches only the exact, case-sensitive name, unlike Bukkit, whose getPlayer also accepts a
	 * case-insensitive name prefix.
	 */
	public Player getPlayer(String name) {
		return online.get(name) instanceof Player player ? player : null;
	}

	public static void main(String[] args) throws Exception {
		online.clear();
		online.put("console", message -> System.out.println("[console] " + message));
		for (String arg : args) {
			Player player = new Player(arg);
			online.put(player.getName(), player);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(JavaPlugin.resource("plugin.yml").getString("main")).getConstructor().newInstance();
		plugin.onEnable();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] words = input.nextLine().split(" ");
			CommandSender sender = online.get(words[0]);
			Command command = words.length > 1 ? plugin.getCommand(words[1]) : null;
			if (sender != null && command != null) {
				command.execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
			} else {
				System.out.println("Unknown sender or command: " + String.join(" ", words));
			}
		}
	}
}
