/*
 * Attaches a comparable version value to a named element; subclasses choose the type, a single
 * version or a range, and extend the text this class produces.
 */
package cz.zcu.kiv.osgi.bundleLoader.manifest.elements;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiComparableVersion;

public class VersionedElement<T extends JOSGiComparableVersion> extends Element {
	private T version;

	public VersionedElement(String name, T version) {
		super(name);
		this.version = version;
	}

	public T getVersion() {
		return version;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());
		if (version != null) {
			sb.append(" ");
			sb.append("Version: " + version);
		}
		sb.append(" ");
		return sb.toString();
	}

}
