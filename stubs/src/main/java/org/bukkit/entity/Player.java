// Stand-in for Bukkit's Player, made from NAME[:PERMISSION...].
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final List<String> spec;

	public Player(String spec) {
		this.spec = List.of(spec.split(":"));
	}

	public String getName() {
		return spec.get(0);
	}

	/**
	 * Grants only the names listed after the colons, and op adds none, unlike Bukkit, where ops
	 * hold op-default permissions.
	 */
	public boolean hasPermission(String permission) {
		return spec.subList(1, spec.size()).contains(permission);
	}

	public boolean isOp() {
		return hasPermission("op");
	}

	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}
}
