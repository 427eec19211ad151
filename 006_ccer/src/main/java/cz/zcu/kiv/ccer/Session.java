/*
 * Declares no methods, and none of these files refers to it.
 */
package cz.zcu.kiv.ccer;

public interface Session
{
	
}
