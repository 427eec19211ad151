/*
 * Stores bundles by URL and answers OBR resource lookups keyed by symbolic name.
 */
package cz.zcu.kiv.ccer;

import java.net.URL;

import org.osgi.service.obr.Resource;

public interface Repository
{
	public void put(URL bundle);
	
	public Resource[] get(String symbolicName);
	
	public URL getNewestVersion(String symbolicName);
	
	public boolean isCompatible(Resource r);
}
