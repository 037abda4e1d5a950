/* Stand-in for Bukkit's Player: a message sent to it is printed as "name <- message". */
package org.bukkit.entity;

import org.bukkit.Location;

public class Player extends Entity {
	private final String name;

	public Player(String name, Location location, String... permissions) {
		super(location, permissions);
		this.name = name;
	}

	public void sendMessage(String message) {
		System.out.println(name + " <- " + message);
	}
}
