/*
 * Interface for obtaining bundles by name and adding class paths; a failed lookup surfaces as a
 * checked not-found exception.
 */
package cz.zcu.kiv.osgi.loader;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiBundle;
import cz.zcu.kiv.osgi.bundleTypes.exceptions.JOSGiBundleNotFoundException;

import java.util.List;

public interface BundleFactory {
	
	public JOSGiBundle getBundle(String name) throws JOSGiBundleNotFoundException;
	public void addClassPath(String path);
	public void addClassPaths(List<String> paths);

}
