/*
 * Declares an empty data-access interface in the dao package, with no methods to implement.
 */
package cz.zcu.kiv.db.dao;

public interface GrantDao
{

}
