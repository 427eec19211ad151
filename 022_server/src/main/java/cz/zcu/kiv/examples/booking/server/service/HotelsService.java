/*
 * Declares one method, loadAll, which returns a list of Hotels entities.
 */
package cz.zcu.kiv.examples.booking.server.service;

import cz.zcu.kiv.examples.booking.server.entity.Hotels;

import java.util.List;

public interface HotelsService {

	List<Hotels> loadAll();

}
