/*
 * Declares a contract that runs an SQL string and returns results as a list of string arrays.
 */
package cz.zcu.kiv.examples.booking.server.dao;

import java.util.List;

public interface DbAccessService {

	List<String[]> readData(String sql);

}
