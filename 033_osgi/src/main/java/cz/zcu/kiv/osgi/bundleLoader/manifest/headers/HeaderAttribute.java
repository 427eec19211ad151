package cz.zcu.kiv.osgi.bundleLoader.manifest.headers;

/**
 * Attribute is header parameter contained in one clause. Holds pair of two
 * strings (name -> value). Typically follows path in header clause, for example
 * Import-Package: org.apache.felix; version=1.0
 * 
 * 
 */
public class HeaderAttribute extends HeaderParameter {

	public HeaderAttribute(String name, String value) {
		super(name, value, ParameterType.ATTRIBUTE);
	}

}
