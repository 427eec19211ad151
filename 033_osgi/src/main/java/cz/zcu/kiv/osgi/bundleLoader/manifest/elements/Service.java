/*
 * Names a service by a plain string, with no version or other attributes.
 */
package cz.zcu.kiv.osgi.bundleLoader.manifest.elements;

public class Service extends Element {

	public Service(String name) {
		super(name);
	}

}
