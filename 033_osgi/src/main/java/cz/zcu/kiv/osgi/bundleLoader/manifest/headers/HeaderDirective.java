package cz.zcu.kiv.osgi.bundleLoader.manifest.headers;

/**
 * Directive is header parameter contained in one clause among paths. Holds pair
 * of two strings (name -> value). Typical example is "resolution" in Import
 * Header (Import-Package). Typically, this parameter with value "optional" is
 * contained in packages that could be dynamically imported at runtime, when the
 * packages are available.
 * 
 * 
 */
public class HeaderDirective extends HeaderParameter {

	/**
	 * Constructor, see HeaderParameter (this class just calls constructor of
	 * abstract parent)
	 */
	public HeaderDirective(String name, String value) {
		super(name, value, ParameterType.DIRECTIVE);
	}

}
