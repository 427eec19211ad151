package cz.zcu.kiv.osgi.bundleLoader.manifest.headers;

/**
 * Utility class that simplifies parsing of manifest header values and provides
 * methods that help e.g. to detect characters and then build tokens from the
 * recognized text.
 * 
 */
public class HeaderParser {
	private String PATH_ELEMENT_ALL_EXCEPT = ",;\"\\\b\u000b\0";
	private String ADDITIONAL_TOKEN_CHARS = "-_.!@#$%^&*";
	/**
	 * Parsed line of header from manifest
	 */
	private String line = "";

	/**
	 * Actual position where parser leaves the work
	 */
	private int linePos = 0;

	/**
	 * Just sets given line as content of the parser (internal actual position
	 * is set to zero).
	 * 
	 * @param line
	 */
	public HeaderParser(String line) {
		this.line = line;
		this.linePos = 0;
	}

	/**
	 * Returns whole line associated with the parser
	 * 
	 * @return
	 */
	public String getLine() {
		return line;
	}

	/**
	 * Directly sets line associated with the parser. If actual position is out
	 * of interval then it is set to its end
	 * 
	 * @param line
	 */
	public void setLine(String line) {
		if (line == null) {
			line = "";
		}
		this.line = line;
		if (linePos >= line.length()) {
			linePos = line.length() - 1;
		}
		if (linePos < 0) {
			linePos = 0;
		}
	}

	/**
	 * Returns current position in the line
	 * 
	 * @return
	 */
	public int getLinePos() {
		return linePos;
	}

	/**
	 * Returns rest of the original but not parsed string (from parser position
	 * to end of original string)
	 * 
	 * @return
	 */
	public String getRestOfString() {
		return line.substring(linePos);
	}

	/**
	 * Directly sets actual parser position. If it is out of interval then it is
	 * set to its end
	 * 
	 * @param linePos
	 *            Actual parser position
	 */
	public void setLinePos(int linePos) {
		if (linePos >= line.length()) {
			linePos = line.length() - 1;
		}
		if (linePos < 0) {
			linePos = 0;
		}
		this.linePos = linePos;
	}

	/**
	 * Returns actual char on position 'linePos', or '\0' (zero char) in case
	 * that position is out of bounds
	 * 
	 * @return
	 */
	public char getActualChar() {
		if ((linePos >= 0) && (linePos < line.length())) {
			return line.charAt(linePos);
		}
		return '\0';
	}

	public String getActualString(int len) {
		if ((linePos >= 0) && (linePos < line.length())) {
			int endIndex = linePos + len;
			if (endIndex > line.length()) {
				endIndex = line.length();
			}
			return line.substring(linePos, endIndex);
		}
		return "";
	}

	/**
	 * Gets actual char and moves to the next one (actual position
	 * incremented)
	 * 
	 * @return
	 */
	public char nextChar() {
		char c = getActualChar();
		if (!isEnd()) {
			linePos++;
		}
		return c;
	}

	/**
	 * Returns true in case that internal position of parser is located "behind"
	 * the end of the line
	 * 
	 * @return
	 */
	public boolean isEnd() {
		return linePos >= line.length();
	}

	/**
	 * Skips white-space character (are allowed in manifest syntax on defined
	 * places)
	 */
	public void skipWhitespace() {
		while (isActualWhitespace() && !isEnd()) {
			linePos++;
		}
	}

	/**
	 * Returns true in case that the character on actual position is one of the
	 * white characters
	 * 
	 * @return
	 */
	private boolean isActualWhitespace() {
		return Character.isWhitespace(getActualChar());
	}

	/**
	 * Says whether on actual position is expected character
	 * 
	 * @return
	 */
	public boolean isActual(char c) {
		return getActualChar() == c;
	}

	/**
	 * Says whether on actual position is digit
	 * 
	 * @return
	 */
	public boolean isActualDigit() {
		return Character.isDigit(getActualChar());
	}

	/**
	 * Returns true in case that on actual position a, b, c, ..., z, A, B, C,
	 * ..., Z
	 * 
	 * @return
	 */
	public boolean isActualAlpha() {
		char c = getActualChar();
		return ((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z'));
	}

	/**
	 * Returns true in case that on actual position is either a character or
	 * digit
	 * 
	 * @return
	 */
	public boolean isActualAlphanum() {
		return isActualDigit() || isActualAlpha();
	}

	/**
	 * Says whether on actual position is a character that can be first in java
	 * identifier.
	 * 
	 * @return
	 */
	public boolean isActualJLetter() {
		return Character.isJavaIdentifierStart(getActualChar());
	}

	/**
	 * Says whether on actual position is a character that can be other (not
	 * first) character in java identifier.
	 * 
	 * @return
	 */
	public boolean isActualJLetterOrDigit() {
		return Character.isJavaIdentifierPart(getActualChar());
	}

	/**
	 * Character "
	 * 
	 * @return
	 */
	public boolean isActualQuote() {
		return getActualChar() == '"';
	}

	/**
	 * Says whether the char on actual position can be part of the path element
	 * 
	 * @return
	 */
	public boolean isActualPathElement() {
		return isActualAllExcept(PATH_ELEMENT_ALL_EXCEPT);
	}

	public boolean isActualTokenChar() {
		return isActualAlphanum()
				|| (ADDITIONAL_TOKEN_CHARS.indexOf(getActualChar()) != -1);
	}

	/**
	 * Returns true if char on actual position is not specified in 'except'
	 * string
	 * 
	 * @param except
	 * @return
	 */
	public boolean isActualAllExcept(String except) {
		return except.indexOf(getActualChar()) == -1;
	}

	/**
	 * Skips spaces and then reads token - a...z, A...Z, 0..9, _-.!@#$%^&*
	 * 
	 * @return
	 */
	public String getNextToken() {
		String s = "";
		skipWhitespace();
		while (isActualTokenChar()) {
			s += nextChar();
		}
		skipWhitespace();
		return s;
	}

	/**
	 * Skips spaces and then reads number [0-9]+
	 * 
	 * @return
	 * @throws HeaderParserException
	 */
	public String getNextNumber() throws HeaderParserException {
		String s = "";
		skipWhitespace();
		while (isActualDigit()) {
			s += nextChar();
		}
		if (s.length() == 0) {
			throw new HeaderParserException(
					"Number must consists at least from one digit!", line,
					linePos);
		}
		skipWhitespace();
		return s;
	}

	/**
	 * Skips spaces and then reads java identifier
	 * 
	 * @return
	 * @throws HeaderParserException
	 */
	public String getNextIdentifier() throws HeaderParserException {
		String s = "";
		skipWhitespace();
		if (!isActualJLetter()) {
			throw new HeaderParserException("Invalid begin of identifier!",
					line, linePos);
		}
		s += nextChar();
		while (isActualJLetterOrDigit()) {
			s += nextChar();
		}
		skipWhitespace();
		return s;
	}

	/**
	 * String surrounded with quote marks
	 * 
	 * @return
	 * @throws HeaderParserException
	 */
	public String getNextQuotedString() throws HeaderParserException {
		String s = "";
		char c;
		skipWhitespace();
		if (!isActualQuote()) {
			throw new HeaderParserException("Invalid begin of quoted string!",
					line, linePos);
		}
		nextChar();

		while (!isActualQuote() && !isEnd()) {
			c = nextChar();
			if (c == '\\') {
				c = nextChar();
				if (c == '\\') {
					s = s + "\\";
				} else if (c == '\"') {
					s = s + "\"";
				} else {
					throw new HeaderParserException(
							"Invalid escape sekvence", line, linePos);
				}
			} else {
				s = s + c;
			}
		}
		if (!isActualQuote()) {
			throw new HeaderParserException(
					"Quoted string without trailing quote", line, linePos);
		}
		nextChar();
		skipWhitespace();
		return s;
	}

	/**
	 * Can be quoted string or token (when quoted string is accepted or token is
	 * accepted)
	 * 
	 * @return
	 * @throws HeaderParserException
	 */
	public String getNextArgument() throws HeaderParserException {
		skipWhitespace();
		if (isActualQuote()) {
			return getNextQuotedString();
		}
		return getNextToken();
	}

	/**
	 * Reads one parameter - directive (name:=value) or attribute (name=value)
	 * 
	 * @return
	 */
	public HeaderParameter getNextParameter() throws HeaderParserException {
		HeaderParameter par;
		String token = getNextToken();
		if (isActual(':')) {
			par = new HeaderDirective(token, "");
			nextChar();
		} else {
			par = new HeaderAttribute(token, "");
		}
		skipWhitespace();
		if (!isActual('=')) {
			throw new HeaderParserException(
					"Invalid format of parameter, '=' expected", line, linePos);
		}
		nextChar();
		par.setValue(getNextArgument());
		return par;
	}

	public String getNextPath() throws HeaderParserException {
		skipWhitespace();
		boolean isQuoted = isActualQuote();
		if (isQuoted) {
			return getNextQuotedString();
		} else {
			String s = "";
			while (isActualPathElement() && !isEnd()) {
				s += nextChar();
			}
			return s.trim();
		}
	}

	public HeaderClause getNextClause() throws HeaderParserException {
		HeaderClause clause = new HeaderClause();
		boolean readingPaths = true;
		if (isActual(',')) {
			nextChar();
		}

		while (!isActual(',') && !isEnd()) {
			if (isActual(';')) {
				nextChar();
			}
			skipWhitespace();
			int actPos = getLinePos();
			if (readingPaths) {
				String path = getNextPath();
				if ((getLinePos() == actPos) && !isEnd() && !isActual(';')
						&& !isActual(',')) {
					throw new HeaderParserException(
							"Invalid character in path", line, linePos);
				}
				if (path.indexOf("=") != -1) {
					// readed attribute instead of path, so going to parameters
					readingPaths = false;
					setLinePos(actPos);
				} else {
					clause.getPaths().add(path);
				}
			} else {
				clause.getParameters().add(getNextParameter());
			}
			skipWhitespace();
		}
		return clause;
	}
}
