package cz.zcu.kiv.osgi.bundleLoader.resources;

/**
 * Generic interface for different resource identification:<br/>
 * Direct using of file references on file system, encapsulation using streams etc.<br/>
 * <br/>
 * Generic class specify type for resource descriptor.
 */
public interface IResourceDescriptor<T> {
	
	/**
	 * Returns stored descriptor.
	 */
	T getDescriptor();
}
