package cz.zcu.kiv.osgi.bundleLoader.manifest.headers;

import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersion;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiVersionRange;
import cz.zcu.kiv.osgi.bundleTypes.impl.JOSGiVersionImpl;

/**
 * Uses parser as low-level tool for decomposing text into parts and builds
 * manifest elements from them. Does syntax check and grammar check of the text.
 * 
 */

public abstract class HeaderParserUtils {
	/**
	 * Method takes text on actual parser position and tries to build
	 * JOSGiVersion from it. If it is not possible, exception 'IllegalArgument'
	 * is thrown
	 * 
	 * @param sourceParser
	 * @param destVersion
	 * @throws IllegalArgumentException
	 */
	public static void getJOSGiVersionFromParser(HeaderParser sourceParser,
			JOSGiVersion destVersion) throws IllegalArgumentException {
		destVersion.setZero();
		sourceParser.skipWhitespace();
		if (sourceParser.isEnd()) {
			return;
		}
		try {
			destVersion.setMajor(Integer.valueOf(sourceParser.getNextNumber()));
			if (!sourceParser.isActual('.')) {
				return;
			} else {
				sourceParser.nextChar();
			}
			destVersion.setMinor(Integer.valueOf(sourceParser.getNextNumber()));
			if (!sourceParser.isActual('.')) {
				return;
			} else {
				sourceParser.nextChar();
			}
			destVersion.setMicro(Integer.valueOf(sourceParser.getNextNumber()));
			if (!sourceParser.isActual('.')) {
				return;
			} else {
				sourceParser.nextChar();
			}
			destVersion.setQualifier(sourceParser.getNextToken());
		} catch (Throwable e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * calls getJOSGiVersionFromParser
	 * 
	 * @param source
	 * @param destVersion
	 * @throws IllegalArgumentException
	 */
	public static void getJOSGiVersionFromString(String source,
			JOSGiVersion destVersion) {
		getJOSGiVersionFromParser(new HeaderParser(source), destVersion);
	}

	/**
	 * 
	 * @param sourceParser
	 * @param destRange
	 * @throws IllegalArgumentException
	 */
	public static void getJOSGiVersionRangeFromParser(
			HeaderParser sourceParser,
			JOSGiVersionRange destRange)
			throws IllegalArgumentException {
		sourceParser.skipWhitespace();
		
		// Nothing for parsing, let's create default range
		if (sourceParser.isEnd()) {
			destRange.setDefaultRange();
			return;
		}
		// Parse the following: [lowerVersion,upperVersion)
		try {
			// If not opened parenthesis - default to include lower and
			// exclude upper. Specified version is lower version.
			if ((!sourceParser.isActual('(')) && (!sourceParser.isActual('['))) {
				destRange.setUpperBound(new JOSGiVersionImpl(999999, 0, 0, ""));
				destRange.setIncludeLower(true);
				destRange.setIncludeUpper(false);
				// Read lower version
				getJOSGiVersionFromParser(sourceParser, destRange.getLowerBound());
			} else {
				// Determine if inclusive of lower endpoint.
				destRange.setIncludeLower(sourceParser.isActual('['));
				sourceParser.nextChar();

				// Read lower version.
				getJOSGiVersionFromParser(sourceParser, destRange.getLowerBound());
				sourceParser.skipWhitespace();
				// Check if there is a comma separating the version endpoints.
				if (!sourceParser.isActual(',')) {
					throw new HeaderParserException("Expected ',' in version range specification");
				}

				sourceParser.nextChar();

				// Read upper version.
				getJOSGiVersionFromParser(sourceParser, destRange.getUpperBound());

				// Determine if inclusive of upper endpoint.
				if (!sourceParser.isActual(']') && (!sourceParser.isActual(')'))) {
					throw new HeaderParserException("Expected ']' or ')' in version range specification");
				}
				destRange.setIncludeUpper(sourceParser.isActual(']'));
				sourceParser.nextChar();
			}
		} catch (Throwable e) {
			throw new IllegalArgumentException(e);
		}
		destRange.checkIt();
	}

	public static void getJOSGiVersionRangeFromString(String source,
			JOSGiVersionRange destVersion) {
		getJOSGiVersionRangeFromParser(new HeaderParser(source),
				destVersion);
	}

}
