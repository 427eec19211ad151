package cz.zcu.kiv.osgi.bundleLoader.manifest.headers;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class containing some routines that allow various boring operations with list
 * of string values (e.g. they are too long, repeating etc.)
 * 
 */
public class TextUtils {
	/**
	 * Copies all items from string tokenizer to given dest list.
	 * 
	 * @param tokenizer
	 * @param dest
	 * @return
	 */
	public static <T extends List<String>> T stringTokenizerToList(
			StringTokenizer tokenizer, T dest) {
		while (tokenizer.hasMoreTokens()) {
			dest.add(tokenizer.nextToken().trim());
		}
		return dest;
	}

	/**
	 * Concatenate strings str and addWhat by separation comma (special case of
	 * addDelimiterSeparated)
	 * 
	 * @param str
	 * @param addWhat
	 */
	public static String addCommaSeparated(String str, String addWhat) {
		return addDelimiterSeparated(str, addWhat, ',');
	}

	/**
	 * Methods that simply concatenates two given strings using special string
	 * delimiter. If str is not empty (empty means =="" ) then the delimiter
	 * followed by a space is put between the two strings.
	 * 
	 * @param str
	 * @param addWhat
	 * @param delimiter
	 * @return
	 */
	public static String addDelimiterSeparated(String str, String addWhat,
			char delimiter) {
		if (str.length() > 0) {
			str += String.valueOf(delimiter) + ' ';
		}
		str += addWhat;
		return str;
	}

	/**
	 * Transforms each table entity into "key=value" then puts them to string,
	 * (items are separated by comma)
	 * 
	 * @param table
	 * @return
	 */
	public static String hashtableToCommaSeparated(
			Hashtable<String, String> table) {
		String s = "";
		for (Map.Entry<String, String> entry : table.entrySet()) {
			s = TextUtils.addCommaSeparated(s,
					entry.getKey() + "=" + entry.getValue());
		}
		return s;
	}

	/**
	 * Reverse function to hashtableToCommaSeparated(Hashtable<String, String>
	 * table): comma separated "key=value" items from 'str' are put into the
	 * table, items not in that form are skipped
	 * 
	 * @param str
	 * @return
	 */
	public static Hashtable<String, String> commaSeparatedToHashtable(String str) {
		Hashtable<String, String> table = new Hashtable<String, String>();
		List<String> list = TextUtils.stringTokenizerToList(
				new StringTokenizer(str, ","), new LinkedList<String>());
		for (String s : list) {
			List<String> list2 = TextUtils.stringTokenizerToList(
					new StringTokenizer(s, "="), new LinkedList<String>());
			if (list2.size() != 2) {
				continue;
			}
			table.put(list2.get(0), list2.get(1));
		}
		return table;
	}

	/**
	 * Given list filter is interpreted as a list of regular expression filters
	 * used for matching. Method returns true in case that 'name' is matched
	 * with some filter from list
	 * 
	 * @param filter
	 * @param name
	 * @return
	 */
	public static boolean isOnFilterList(List<String> filter, String name) {
		for (String s : filter) {
			Pattern p = Pattern.compile(s);
			Matcher m = p.matcher(name);
			if (m.find()) {
				return true;
			}
		}
		return false;
	}

}
