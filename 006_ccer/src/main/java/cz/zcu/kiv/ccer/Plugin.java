/*
 * Empty marker type; Stack.executeOnStored accepts an array of these.
 */
package cz.zcu.kiv.ccer;

public interface Plugin
{
	
}
