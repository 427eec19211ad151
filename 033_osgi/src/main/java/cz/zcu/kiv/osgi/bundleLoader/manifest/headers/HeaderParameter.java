package cz.zcu.kiv.osgi.bundleLoader.manifest.headers;

/**
 * Directive or attribute of some clause in header. Contains two strings - name
 * of parameter and value.
 */
public abstract class HeaderParameter {
	/**
	 * Parameters come in two types. Directives define "urgent" instruction to
	 * the bundle framework and they should be used when necessity, while
	 * attributes point to some additional information connected to the given
	 * path of clause.
	 */
	public enum ParameterType {
		DIRECTIVE, ATTRIBUTE
	};

	/**
	 * Name of the header parameter.
	 */
	private String name;

	/**
	 * Value of the header parameter.
	 */
	private String value;

	/**
	 * Type of the header parameter.
	 */
	private ParameterType type;

	/**
	 * Constructor simply stores given parameters into internal members.
	 * 
	 * @param name
	 * @param value
	 * @param type
	 */
	public HeaderParameter(String name, String value, ParameterType type) {
		this.name = name;
		this.type = type;
		this.value = value;
	}

	/**
	 * Name of header parameter.
	 * 
	 * @return
	 */
	public String getName() {
		return name;
	}

	/**
	 * Setting name of header parameter (used by parser)
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Type of header parameter.
	 * 
	 * @return
	 */
	public ParameterType getType() {
		return type;
	}

	/**
	 * Original value of header parameter without any processing.
	 * 
	 * @return
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Directly sets value of the header parameter (used by parser)
	 * 
	 * @param value
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Generates string in format that could be written to the manifest file.
	 * 
	 * @return
	 */
	public String getHeaderString() {
		String s = name;
		// Any type other than ATTRIBUTE is written with the directive separator ":=".
		if (getType() == ParameterType.ATTRIBUTE) {
			s += "=";
		} else {
			s += ":=";
		}

		// Values made only of letters, digits, '_', '.' and '-' are written bare; anything else is
		// quoted, so "1.0" gives version=1.0 but "a b" gives version="a b". An empty value also
		// matches and is written bare, as "name=". The value must not be null here.
		if (value.matches("[A-Za-z0-9_.\\-]*")) {
			s += value;
		} else {
			s += "\"" + value + "\"";
		}

		return s;
	}

	/**
	 * Outputs type, name and value of the header parameter.
	 */
	@Override
	public String toString() {
		String s = "";
		if (getType() == ParameterType.ATTRIBUTE) {
			s = "  Attribute:";
		} else {
			s = "  Directive:";
		}
		// Each entry ends with a newline, so concatenated parameters print one per line.
		s += "'" + name + "' -> '" + value + "'\n";
		return s;
	}
}
