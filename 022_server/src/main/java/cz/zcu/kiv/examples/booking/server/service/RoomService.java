/*
 * Declares one method that takes an Integer hotelId and returns a list of Room entities.
 */
package cz.zcu.kiv.examples.booking.server.service;

import cz.zcu.kiv.examples.booking.server.entity.Room;

import java.util.List;

public interface RoomService {
	
	List<Room>getRooms(Integer hotelId);

}
