package cz.zcu.kiv.comav.loaders.osgi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OSGi multi valued value class.
 * 
 */
public class OSGiMultiValuedValue {
	/** Value stored in attributes with name. */
	private final List<String> mainValues;
	/** Attributes of value. */
	private final Map<String, String> attributes;
	
	/**
	 * Constructor.
	 * @param multiValue Multi valued value.
	 */
	public OSGiMultiValuedValue(String multiValue) {
		mainValues = new ArrayList<String>();
		attributes = new HashMap<String, String>();
		
		List<String> mvs = parseMultiValues(multiValue);
		if (mvs.size() > 0) {
			// first value is name
			mainValues.add(mvs.get(0));
			mvs.remove(0);
			
			for (String item : mvs) {
				int tempIndex = item.indexOf('=');
				if (tempIndex != -1) {
					// attribute
					String key = item.substring(0, tempIndex);
					String value = item.substring(tempIndex + 1);
					
					// trim key
					tempIndex = key.indexOf(':');
					if (tempIndex != -1) {
						key = key.substring(0, tempIndex);
					}
					// trim value
					tempIndex = value.indexOf('"');
					if (tempIndex != -1) {
						value = value.substring(tempIndex + 1, value.length() -1);
					}
					
					attributes.put(key, value);
				} else {
					// main value
					mainValues.add(item);
				}
			}
		}
	}
	
	/**
	 * Parsing mutlivalued value.
	 * @param val Value to parsing.
	 * @return List of single value.
	 */
	private List<String> parseMultiValues(String val) {
		ArrayList<String> vals = new ArrayList<String>();		
		String temp = "";
		
		while (true) {
			// search single value
			temp = searchSingleValue(val);
			
			vals.add(temp.trim());
			
			if (val.equals(temp)) break;
			
			// delete read string from main value
			val = val.substring(temp.length() + 1);
		}
		
		return vals;
	}
	
	/**
	 * Get single value from multi value.
	 * @param val Multivalued value.
	 * @return Single value.
	 */
	private String searchSingleValue(String val) {
		String ret = "";
		
		int commaIndex = val.indexOf(';');
		int quoteIndex = val.indexOf('"');
		
		if (commaIndex != -1) {
			if (quoteIndex == -1 || quoteIndex > commaIndex) {
				ret = val.substring(0, commaIndex);				
			} else {
				ret = val.substring(0, quoteIndex + 1);
				val = val.substring(quoteIndex + 1);
				// search end quote
				quoteIndex = val.indexOf('"');
				ret = ret + val.substring(0, quoteIndex + 1);
				ret = ret + searchSingleValue(val.substring(quoteIndex + 1));				
			}
		} else {
			ret = val;
		}
		
		return ret;
	}
	
	/**
	 * Return main value.
	 * @return Main value.
	 */
	public String getMainValue() {
		if (mainValues.size() == 0) return "";
		return mainValues.get(0);
	}
	
	/**
	 * Return all main values.
	 * @return All main value.
	 */
	public String[] getMainValues() {
		return mainValues.toArray(new String[0]);
	}
	
	/**
	 * In case of more main values.
	 * @return True if have more mail values.
	 */
	public boolean hasMoreMainValue() {
		if (mainValues.size() > 1) {
			return true;
		}
		return false;
	}
	
	/**
	 * Get attribute value.
	 * @param name Key of attribute.
	 * @return Value of attribute.
	 */
	public String getAttributeValue(String name) {
		return attributes.get(name);
	}
}
