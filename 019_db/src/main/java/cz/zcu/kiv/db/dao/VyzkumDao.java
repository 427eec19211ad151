/*
 * Declares another data-access interface in this package that has no methods.
 */
package cz.zcu.kiv.db.dao;

public interface VyzkumDao 
{

}
