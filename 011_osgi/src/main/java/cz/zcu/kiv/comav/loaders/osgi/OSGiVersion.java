package cz.zcu.kiv.comav.loaders.osgi;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * <p>
 * Version number as specified by OSGi. The syntax of version number is
 * <code>major.minor.micro.qualifier</code> - four parts separated by dots.
 * This version could be specified as a range in form:
 * <code>[&lt;version&gt;,&lt;version&gt;]</code>. The brackets have means:
 * <ul>
 * <li>[ - range start (from) included
 * <li>] - range end (to) included
 * <li>( - range start excluded
 * <li>) - range end excluded
 * </ul>
 * <br>
 * Examples:
 * <ul>
 * <li>1.0.0.abc - version 1.0.0.abc
 * <li>1.2.3.abc - version 1.2.3.abc
 * <li>[1.1.1,2.1.2) - range from 1.1.1 to (excluding) 2.1.2
 * </ul>
 * 
 */
public class OSGiVersion {
	public static String SEPARATOR = ".";
	/** range separator */
	public static String RANGE_SEPARATOR = ",";
	private int majorFrom = 0;
	private int majorTo = 0;
	private int minorFrom = 0;
	private int minorTo = 0;
	private int microFrom = 0;
	private int microTo = 0;
	private String qualifierFrom = "";
	private String qualifierTo = "";
	private boolean includeFrom = true;
	private boolean includeTo = true;

	/**
	 * Creates an empty OSGi version 0.0.0.
	 */
	public OSGiVersion() {

	}

	/**
	 * Creates version from given version string.
	 * 
	 * @param version
	 *            version to parse
	 * @throws IllegalArgumentException
	 *             - if string cannot be parsed
	 */
	public OSGiVersion(String version) {
		if (version == null || version.length() == 0)
			return;

		String[] versions = version.trim().split(RANGE_SEPARATOR);
		if (versions.length > 2)
			throw new IllegalArgumentException("Not valid version range.");

		if (versions[0].charAt(0) == '[' || versions[0].charAt(0) == '(') {
			// is version range!
			includeFrom = versions[0].charAt(0) == '[';
			versions[0] = versions[0].substring(1);
		}
		try {
			StringTokenizer st = new StringTokenizer(versions[0].trim(),
					SEPARATOR, true);
			majorFrom = Integer.parseInt(st.nextToken());

			if (st.hasMoreTokens()) {
				st.nextToken();
				minorFrom = Integer.parseInt(st.nextToken());
				if (st.hasMoreTokens()) {
					st.nextToken();
					microFrom = Integer.parseInt(st.nextToken());
					if (st.hasMoreTokens()) {
						st.nextToken();
						qualifierFrom = st.nextToken();
						if (st.hasMoreTokens())
							throw new IllegalArgumentException("invalid format");
					}
				}
			}
		} catch (NoSuchElementException ex) {
			throw new IllegalArgumentException("invalid format");
		}

		if (versions.length == 1) {
			includeTo = includeFrom;
			majorTo = majorFrom;
			minorTo = minorFrom;
			microTo = microFrom;
			qualifierTo = qualifierFrom;
			return;
		}

		if (versions[1].charAt(versions[1].length() - 1) == ']'
				|| versions[1].charAt(versions[1].length() - 1) == ')') {
			// is version range!
			includeTo = versions[1].charAt(versions[1].length() - 1) == ']';
			versions[1] = versions[1].substring(0, versions[1].length() - 1);
		}

		try {
			StringTokenizer st = new StringTokenizer(versions[1].trim(),
					SEPARATOR, true);
			majorTo = Integer.parseInt(st.nextToken());

			if (st.hasMoreTokens()) {
				st.nextToken();
				minorTo = Integer.parseInt(st.nextToken());
				if (st.hasMoreTokens()) {
					st.nextToken();
					microTo = Integer.parseInt(st.nextToken());
					if (st.hasMoreTokens()) {
						st.nextToken();
						qualifierTo = st.nextToken();
						if (st.hasMoreTokens())
							throw new IllegalArgumentException("invalid format");
					}
				}
			}
			return;

		} catch (NoSuchElementException ex) {
			throw new IllegalArgumentException("invalid format");
		}
	}

	/**
	 * Test whether version is specified as a range.
	 * 
	 * @return true if given version can be viewed as range
	 */
	public boolean isRange() {
		if ((majorFrom == majorTo) && (minorFrom == minorTo)
				&& (microFrom == microTo) && (includeFrom == includeTo)) {
			return false;
		}
		return true;
	}

	/**
	 * Test if given version is in range.
	 * 
	 * @param other
	 *            version to check
	 * @return true if given version is in range
	 */
	public boolean inRange(OSGiVersion other) {

		if (((!other.isRange()) && (other.majorFrom == 0)
				&& (other.minorFrom == 0) && (other.microFrom == 0) && (other.includeFrom))
				|| ((!isRange()) && (majorFrom == 0) && (minorFrom == 0)
						&& (microFrom == 0) && (includeFrom))) {
			// every version is in range 0.0.0
			return true;
		}

		if (includeFrom) {
			if (other.majorFrom < majorFrom
					|| (other.majorFrom == majorFrom && other.minorFrom < minorFrom)
					|| (other.majorFrom == majorFrom
							&& other.minorFrom == minorFrom && other.microFrom < microFrom))
				return false;
		} else {
			// not include from
			if (other.majorFrom < majorFrom
					|| (other.majorFrom == majorFrom && other.minorFrom < minorFrom)
					|| (other.majorFrom == majorFrom
							&& other.minorFrom == minorFrom && other.microFrom <= microFrom))
				return false;
		}

		if (includeTo) {
			if (other.majorTo > majorTo
					|| (other.majorTo == majorTo && other.minorTo > minorTo)
					|| (other.majorTo == majorTo && other.minorTo == minorTo && other.microTo > microTo))
				return false;

		} else {
			// not include to
			if (other.majorTo > majorTo
					|| (other.majorTo == majorTo && other.minorTo > minorTo)
					|| (other.majorTo == majorTo && other.minorTo == minorTo && other.microTo >= microTo))
				return false;
		}

		if ((other.majorFrom == majorFrom && other.minorFrom == minorFrom
				&& other.microFrom == microFrom && !other.includeFrom)
				|| (other.majorTo == majorTo && other.minorTo == minorTo
						&& other.microTo == microTo && !other.includeTo))
			// test "exclude from" and "exclude to" versions
			return false;

		if (qualifierFrom.length() > 0) {
			if ((!other.isRange() && other.majorFrom == majorFrom
					&& other.minorFrom == minorFrom
					&& other.microFrom == microFrom && other.includeFrom && qualifierFrom
					.equals(other.qualifierFrom)))
				return true;
			else
				return false;
		}

		return true;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (isRange()) {
			sb.append(includeFrom ? '[' : '(');
			sb.append(majorFrom).append(SEPARATOR).append(minorFrom)
					.append(SEPARATOR).append(microFrom);
			if (qualifierFrom.length() != 0)
				sb.append(SEPARATOR).append(qualifierFrom);

			sb.append(RANGE_SEPARATOR);

			sb.append(majorTo).append(SEPARATOR).append(minorTo)
					.append(SEPARATOR).append(microTo);
			if (qualifierTo.length() != 0)
				sb.append(SEPARATOR).append(qualifierTo);
			sb.append(includeTo ? ']' : ')');

		} else {
			sb.append(majorFrom).append(SEPARATOR).append(minorFrom)
					.append(SEPARATOR).append(microFrom);
		}
		return sb.toString();
	}

	public int getMajorFrom() {
		return this.majorFrom;
	}

	public int getMajorTo() {
		return this.majorTo;
	}

	public int getMinorFrom() {
		return this.minorFrom;
	}

	public int getMinorTo() {
		return this.minorTo;
	}

	public int getMicroFrom() {
		return this.microFrom;
	}

	public int getMicroTo() {
		return this.microTo;
	}

	public String getQualifierFrom() {
		return this.qualifierFrom;
	}

	public String getQualifierTo() {
		return this.qualifierTo;
	}

	public boolean isIncludeFrom() {
		return this.includeFrom;
	}

	public boolean isIncludeTo() {
		return this.includeTo;
	}

}
