// Stand-in for the Bukkit API.
package org.bukkit.entity;

public class LivingEntity {
	private final Player killer;

	public LivingEntity(Player killer) {
		this.killer = killer;
	}

	public Player getKiller() {
		return killer;
	}
}
