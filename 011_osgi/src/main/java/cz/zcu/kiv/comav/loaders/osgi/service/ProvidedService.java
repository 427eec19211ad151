/*
 * Holds one service's interface name together with a filter string in the `(key=value)` syntax
 * used by OSGi filters. The filter is either passed in as text or built from a property
 * `Dictionary`. A null filter of either kind ends up as an empty string, so `getFilter` never
 * returns null.
 */
package cz.zcu.kiv.comav.loaders.osgi.service;

import java.util.Dictionary;
import java.util.Enumeration;

/**
 * <p>Representation of one provided service.
 * 
 */
public class ProvidedService {
	private final String osgiInterface;
	private String filter;

	public ProvidedService(String osgiInterface, String filter) {
		this.osgiInterface = osgiInterface;
		this.filter = filter;
		if (filter == null)
			this.filter = "";
	}

	public ProvidedService(String osgiInterface,
			Dictionary<String, Object> filter) {
		this(osgiInterface, filterDictionaryToString(filter));
	}

	public String getInterface() {
		return osgiInterface;
	}

	public String getFilter() {
		return filter;
	}

	private static String filterDictionaryToString(Dictionary<String, Object> filter) {
		if (filter == null)
			return "";
		StringBuilder sb = new StringBuilder();
		// Only several keys are joined under `(&…)`. For example, `{a=1, b=[x,y]}` gives
		// `(&(a=1)(|(b=x)(b=y)))` in key enumeration order, one scalar key gives `(a=1)`, and an
		// empty dictionary gives an empty string.
		if (filter.size() > 1) {
			sb.append("(&");
		}
		Enumeration<String> keyEnum = filter.keys();
		while (keyEnum.hasMoreElements()) {
			String key = keyEnum.nextElement();
			Object valueObject = filter.get(key);
			if (valueObject instanceof Object[]) {
				Object[] values = (Object[]) valueObject;
				// A one-element array yields a bare `(k=v)` with no `(|…)`, and an empty array
				// adds nothing for its key.
				if (values.length > 1) {
					sb.append("(|");
				}
				for (Object value : values) {
					sb.append('(').append(key).append('=')
					.append(value).append(')');
		
				}
				if (values.length > 1) {
					sb.append(')');
				}
			} else {
				sb.append('(').append(key).append('=').append(valueObject).append(')');
			}
		}
		if (filter.size() > 1) {
			sb.append(')');
		}
		return sb.toString();
	}
}
