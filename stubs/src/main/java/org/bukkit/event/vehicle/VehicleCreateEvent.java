/* Stand-in for Bukkit's VehicleCreateEvent. */
package org.bukkit.event.vehicle;

import org.bukkit.entity.Vehicle;
import org.bukkit.event.Event;

/**
 * Extends Event directly here, unlike Bukkit's, which extends VehicleEvent.
 */
public class VehicleCreateEvent extends Event {
	private final Vehicle vehicle;

	public VehicleCreateEvent(Vehicle vehicle) {
		this.vehicle = vehicle;
	}

	public Vehicle getVehicle() {
		return vehicle;
	}
}
