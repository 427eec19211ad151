package cz.zcu.kiv.osgi.bundleLoader.manifest.headers;

/**
 * Exception which is thrown from parsing of manifest. It can contain more
 * detailed information about line and place where to parser error was detected.
 * 
 */
public class HeaderParserException extends Exception {

	private static final long serialVersionUID = -3165958180452515422L;

	/**
	 * Line where to the error occurred, can be null
	 */
	public String line;

	/**
	 * Char position in the line to the error occurred
	 */
	public int linePos;

	/**
	 * Just stores message, line stays null.
	 * 
	 * @param arg0
	 */
	public HeaderParserException(String arg0) {
		super(arg0);
	}

	/**
	 * Stores message, line and character position of the error occurrence.
	 * 
	 * @param arg0
	 *            Message
	 * @param line
	 *            Where could parser detect the error
	 * @param linePos
	 *            Actual position in the line
	 */
	public HeaderParserException(String arg0, String line, int linePos) {
		super(arg0);
		this.line = line;
		this.linePos = linePos;
	}

	/**
	 * Outputs message, line and character position of the error occurrence.
	 */
	@Override
	public String toString() {
		if (line == null) {
			return super.toString();
		} else {
			return super.toString() + ", Line: '" + line + "', linePos: '"
					+ linePos + "' (" + line.substring(linePos);
		}
	}

}
