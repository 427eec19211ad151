/*
 * Stores JAR streams by symbolic name, runs plugin arrays over stored resources, commits, and
 * tests components.
 */
package cz.zcu.kiv.ccer;

import java.io.InputStream;

import org.osgi.service.obr.Resource;

public interface Stack
{
	public void store(String symbolicName, InputStream jar);
	
	public Resource[] getStoredResources();
	
	public void executeOnStored(Plugin[] plugin);
	
	public void commit();
	
	public void runTestsOnComponent(Object component);
}
