package cz.zcu.kiv.osgi.bundleLoader.manifest.headers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * One header clause contains some paths and some parameters. Typical clause
 * could be
 * "cz.zcu.kiv.osgi.bundleLoader; bundle-symbolic-name=bundle1; bundle-version=1.0"
 * 
 */
public class HeaderClause {
	// Because of syntax, there should be just one path but in
	// real-life situations it occurs that there are more.

	/**
	 * The paths specified in this clause (ussualy select which packages,
	 * classes etc. this clause affect) It should be just one path but it occurs
	 * in real-life that there is more.
	 */
	private ArrayList<String> paths = new ArrayList<String>();

	/**
	 * Parameters of this clause in format of name -> value. They could be
	 * attributes or directives (see HeaderAttribute and HeaderDirective).
	 */
	private ArrayList<HeaderParameter> parameters = new ArrayList<HeaderParameter>();

	/**
	 * Parameters of the clause, attributes and directives are threated in same
	 * way.
	 * */
	public ArrayList<HeaderParameter> getParameters() {
		return parameters;
	}

	/**
	 * Paths specified in the clause.
	 * 
	 * @return
	 */
	public ArrayList<String> getPaths() {
		return paths;
	}

	/**
	 * String output that lists clause content (paths, directives, attributes).
	 */
	@Override
	public String toString() {
		String s = " Clause: \n";
		for (String p : paths) {
			s += "  Path: " + p + "\n";
		}
		for (HeaderParameter par : parameters) {
			s += par.toString();
		}
		return s;
	}

	/**
	 * Generates string in format that could be written to the manifest file.
	 * Clause contant (paths, directives, attributes) is listed.
	 * 
	 * @return
	 */
	public String getHeaderString() {
		String s = "";
		for (String p : paths) {
			if (s.length() > 0) {
				s += "; ";
			}
			s += p;
		}
		for (HeaderParameter par : parameters) {
			if (s.length() > 0) {
				s += "; ";
			}
			s += par.getHeaderString();
		}
		return s;
	}

	/**
	 * Finds parameter (directive or attribute) by its name
	 * 
	 * @param name
	 */
	public HeaderParameter findParameterByName(String name) {
		for (HeaderParameter par : parameters) {
			if (par.getName().equals(name)) {
				return par;
			}
		}
		return null;
	}

	/**
	 * Returns all parameter values with a given name separated by comma, empty
	 * string when parameter with given name not found
	 * 
	 * @param parameterName
	 * @return
	 */
	public String getParameterValues(String parameterName) {
		String val = "";
		for (HeaderParameter par : parameters) {
			if (par.getName().equals(parameterName)) {
				val = TextUtils.addCommaSeparated(val, par.getValue());
			}
		}
		return val;
	}

	/**
	 * Returns the first parameter value found with the right name, of empty
	 * string when parameter with given name not found
	 * 
	 * @param parameterName
	 * @return
	 */
	public String getParameterValue(String parameterName) {
		for (HeaderParameter par : parameters) {
			if (par.getName().equals(parameterName)) {
				return par.getValue();
			}
		}
		return "";
	}

	/**
	 * Delete all parameters that have name as has given value
	 * 
	 * @param parameterName
	 */
	public void deleteParameter(String parameterName) {
		for (int i = 0; i < parameters.size();) {
			HeaderParameter par = parameters.get(i);
			if (par.getName().equals(parameterName)) {
				parameters.remove(i);
			} else {
				i++;
			}
		}
	}

	/**
	 * In real-life sitation, it easily occures that a single clause contains
	 * more paths. For the easiest handling, it is better to create for each
	 * clause (with more paths) one clause that contains just one path. Method
	 * creates for every path one seperate clause.
	 */
	public List<HeaderClause> separateClausePaths() {
		List<HeaderClause> list = new LinkedList<HeaderClause>();

		for (String path : paths) {
			HeaderClause cl = new HeaderClause();
			cl.paths.add(path);
			cl.parameters.addAll(parameters);
			list.add(cl);
		}
		return list;
	}

}
