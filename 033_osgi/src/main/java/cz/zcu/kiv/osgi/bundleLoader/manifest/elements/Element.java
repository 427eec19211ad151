package cz.zcu.kiv.osgi.bundleLoader.manifest.elements;

/**
 * Element of a manifest header: the value of one clause (a package name, a
 * bundle name, a service interface, a file path...).
 */
public class Element {

	/** the value of the element, may be null when the header is missing */
	protected String value;

	public Element(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
