package cz.zcu.kiv.osgi.bundleTypes.impl;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersion;

/**
 * Implementation of {@link JOSGiVersion} interface. This version immediately extends root version.
 * 
 * 
 */
public class JOSGiVersionImpl implements JOSGiVersion {

	private int major = 0;

	private int minor = 0;

	private int micro = 0;

	private String qualifier = "";

	public JOSGiVersionImpl() {
	}

	public JOSGiVersionImpl(int major, int minor, int micro, String qualifier) {
		this.major = major;
		this.micro = micro;
		this.minor = minor;
		this.qualifier = qualifier;
	}

	public JOSGiVersionImpl(JOSGiVersion ver) {
		this.major = ver.getMajor();
		this.micro = ver.getMicro();
		this.minor = ver.getMinor();
		this.qualifier = ver.getQualifier();
	}

	/**
	 * 
	 * Constructor with string argument that transfer input string to
	 * internal version representation.
	 * 
	 * General version specification is:
	 * <p>
	 * The version should at least one number and at most four parts: major,
	 * minor, micro and qualifier. All parts are divided by point. If only
	 * some numbers - numeric parts are present, then missing parts are set as
	 * 0. Qualifiers can be any string match: [0-9a-zA-Z\-_]+ (thats expression
	 * for java string, really [set of numbers, letters from a to z, letters
	 * from A to Z and - and _] but at least 1 char long).
	 * <p>
	 * Examples of correct versions:
	 * <ul>
	 * <li>1</li>
	 * <li>3.2</li>
	 * <li>4.9.21</li>
	 * <li>6.9.11.HELOU-hello-hi</li>
	 * </ul>
	 * 
	 * Examples of incorrect versions:
	 * <ul>
	 * <li>.</li>
	 * <li>5.1..5</li>
	 * <li>4.2.9.9.9.9</li>
	 * <li>2.4.2.bad:qualifier</li>
	 * <li>Only A number</li>
	 * </ul>
	 * 
	 * @param osgiVersion
	 */
	public JOSGiVersionImpl(String osgiVersion) {
		// tokens indexes according version sections divided by points
		int iMajor = 0;
		int iMinor = 1;
		int iMicro = 2;
		int iQualifier = 3;

		// points delimiter
		String delim = "\\.";

		// split to optional four blocks
		String[] tokens = osgiVersion.split(delim);

		if (tokens.length <= 0) {
			return;
		}

		// fill major version if exists
		if (tokens[iMajor].length() > 0) {
			this.major = Integer.valueOf(tokens[iMajor]);
		}
		// fill minor version if exists
		if (tokens.length >= 2 && tokens[iMinor].length() > 0) {
			this.minor = Integer.valueOf(tokens[iMinor]);
		}
		// fill micro version if exists
		if (tokens.length >= 3 && tokens[iMicro].length() > 0) {
			this.micro = Integer.valueOf(tokens[iMicro]);
		}
		// fill qualifier version if exists
		if (tokens.length >= 4 && tokens[iQualifier].length() > 0) {
			this.qualifier = String.valueOf(tokens[iQualifier]);
		}
	}

	/**
	 * String formatter for version objects.
	 * 
	 * @return formatted string
	 */
	@Override
	public String toString() {
		String s = String.valueOf(this.major);
		if (this.minor >= 0 || this.micro >= 0 || this.qualifier.length() > 0) {
			s += "." + String.valueOf(this.minor);
			if (this.micro >= 0 || this.qualifier.length() > 0) {
				s += "." + String.valueOf(this.micro);
				if (this.qualifier.length() > 0) {
					s += "." + this.qualifier;
				}
			}
		}
		return s;
	}

	/**
	 * Compare versions.
	 * @param dest
	 * 		version for compare
	 * @return
	 * 		negative when <b>this</b> is less than <b>param</b>,
	 * 		0 when <b>this</b> is equal to <b>param</b>,
	 * 		positive otherwise.
	 */
	public int compareTo(JOSGiVersion dest) {
		if (this.major < dest.getMajor()) {
			return -1;
		} else if (this.major > dest.getMajor()) {
			return 1;
		} else if (this.minor < dest.getMinor()) {
			return -1;
		} else if (this.minor > dest.getMinor()) {
			return 1;
		} else if (this.micro < dest.getMicro()) {
			return -1;
		} else if (this.micro > dest.getMicro()) {
			return 1;
		}

		return this.qualifier.compareTo(dest.getQualifier());
	}

	/**
	 * Version equality.
	 * @return
	 * 		true when versions are equal, false otherwise.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof JOSGiVersionImpl)) {
			return false;
		}
		JOSGiVersionImpl ver = (JOSGiVersionImpl) obj;
		return (ver.major == this.major && ver.micro == this.micro
				&& ver.minor == this.minor && ver.qualifier
				.equals(this.qualifier));
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	public int getMicro() {
		return micro;
	}

	public String getQualifier() {
		return qualifier;
	}

	public void setMajor(int major) {
		this.major = major;
	}

	public void setMinor(int minor) {
		this.minor = minor;
	}

	public void setMicro(int micro) {
		this.micro = micro;
	}

	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}

	public void setZero() {
		this.major = 0;
		this.minor = 0;
		this.micro = 0;
		this.qualifier = "";
	}

	public void incMajor() {
		++this.major;
		this.minor = 0;
		this.micro = 0;
		this.qualifier = "";
	}

	public void incMinor() {
		++this.minor;
		this.micro = 0;
		this.qualifier = "";
	}

	public void incMicro() {
		++this.micro;
		this.qualifier = "";
	}
}
