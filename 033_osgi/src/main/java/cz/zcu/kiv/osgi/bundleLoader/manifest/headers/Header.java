package cz.zcu.kiv.osgi.bundleLoader.manifest.headers;

import java.util.ArrayList;

/**
 * Core class for manifest header. Contains name (header label) and set of
 * header clauses
 * 
 */

public class Header {

	/**
	 * Name of the header (label)
	 */
	private String name = "";

	/**
	 * One header can contain more clauses. Each clause can have zero or more
	 * paths and zero or more header parameters.
	 */
	private ArrayList<HeaderClause> clauses = new ArrayList<HeaderClause>();

	/**
	 * Create empty header. Don't forget to set name and parse values for valid
	 * behavior.
	 */
	public Header() {

	}

	/**
	 * Create new header, set header name and parse header value line. Typical
	 * example is "Bundle-Activator", "mypackage.myclass"
	 * 
	 * @param headerName
	 *            Name (label) of header
	 * @param headerLine
	 *            Header value
	 * @throws HeaderParserException
	 */
	public Header(String headerName, String headerLine)
			throws HeaderParserException {
		this.name = headerName;
		parseFromLine(headerLine);
	}

	/**
	 * Parse header line and store parsed clauses to the set of clauses
	 * 
	 * @param headerLine
	 *            Header valure to parse
	 * @throws HeaderParserException
	 */
	private void parseFromLine(String headerLine) throws HeaderParserException {
		HeaderParser parser = new HeaderParser(headerLine);
		/*
		 * We expect header clauses to be comma separated, so read clauses until
		 * parser will signal end or next expected delimiter
		 */
		while (!parser.isEnd()) {
			HeaderClause clause = parser.getNextClause();
			if ((!parser.isEnd()) && (!parser.isActual(','))) {
				throw new HeaderParserException(
						"Invalid format of header, ',' expected",
						parser.getLine(), parser.getLinePos());
			}
			clauses.add(clause);
		}

	}

	/**
	 * Clauses of the header
	 * 
	 * @return Header clauses
	 */
	public ArrayList<HeaderClause> getClauses() {
		return clauses;
	}

	/**
	 * The label (name) of the header
	 * 
	 * @return
	 */
	public String getName() {
		return name;
	}

	/**
	 * Just create string with header mappings useful for debugging.
	 */
	@Override
	public String toString() {
		String s = "Header '" + name + "':\n";
		for (HeaderClause cl : clauses) {
			s += cl.toString();
		}
		return s;
	}

	/**
	 * Transform header clause into original header value format that can be
	 * written to the manifest file.
	 * 
	 * @return
	 */
	public String getHeaderString() {
		String s = "";
		for (HeaderClause cl : clauses) {
			if (s.length() > 0) {
				s += ", ";
			}
			s += cl.getHeaderString();
		}
		return s;
	}

	/**
	 * Outputs new header that contains just one clause for one path in case the
	 * source header has some clauses with more paths (just for easy processing
	 * of headers)
	 */
	public Header separateClausePaths() {
		Header newHeader = new Header();
		newHeader.name = name;

		for (HeaderClause cl : clauses) {
			newHeader.clauses.addAll(cl.separateClausePaths());
		}
		return newHeader;
	}

}
