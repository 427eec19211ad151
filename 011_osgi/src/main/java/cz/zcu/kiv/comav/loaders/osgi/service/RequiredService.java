/*
 * Describes a dependency on a service: its interface name, a filter string and an arity. A filter
 * given as a `Map` is turned into the same `(key=value)` syntax that `ProvidedService` builds, and
 * a null filter becomes an empty string. The constructor normalizes the arity and rejects any
 * value outside the four accepted forms, so a built instance always holds one of them.
 */
package cz.zcu.kiv.comav.loaders.osgi.service;

import java.util.Map;

/**
 * <p>Dependency on service.
 * @see ProvidedService
 * 
 */
public class RequiredService {
	/** One required service */
	public static final String ARITY__0__1 = "0..1";
	/** One required service */
	public static final String ARITY__1__1 = "1..1";
	/** One required service */
	public static final String ARITY__1 = "1";
	/** Range required service */
	public static final String ARITY__0__N = "0..N";
	/** Range required service */
	public static final String ARITY__1__N = "1..N";
	private final String osgiInterface;
	private String filter;
	private String arity;

	public RequiredService(String osgiInterface, String filter, String arity) {
		this.osgiInterface = osgiInterface;
		this.filter = filter;
		if (filter == null)
			this.filter = "";
		// The arity is upper-cased so that `0..n` is accepted as `0..N`.
		if (arity != null) {
			this.arity = arity.toUpperCase();
		}
		// A null arity or `1..1` is stored as `1`, so `getArity` never returns `1..1`. The check
		// can use the raw argument because `1..1` contains no letters.
		if (arity == null || arity.equals(ARITY__1__1)) {
			this.arity = ARITY__1;
		}
		// Any other value, such as `2` or `0..M`, throws, and the message quotes the argument as
		// it was passed.
		if (!this.arity.equals(ARITY__0__1) && !this.arity.equals(ARITY__1)
				&& !this.arity.equals(ARITY__0__N)
				&& !this.arity.equals(ARITY__1__N)) {
			throw new IllegalArgumentException("Arity " + arity + " is not supported.");
		}
	}

	public RequiredService(String osgiInterface, Map<String, Object> filter,
			String arity) {
		// The map is converted first, so the filter and the arity go through the same
		// normalization as the string constructor.
		this(osgiInterface, filterMapToString(filter), arity);
	}

	public String getInterface() {
		return osgiInterface;
	}

	public String getFilter() {
		return filter;
	}

	public String getArity() {
		return arity;
	}

	/**
	 * The result follows the map's `entrySet` order. For example, `{a=[x]}` gives `(a=x)`, while
	 * two entries are wrapped as `(&(a=1)(b=2))`.
	 */
	private static String filterMapToString(Map<String, Object> filter) {
		if (filter == null)
			return "";
		StringBuilder sb = new StringBuilder();
		if (filter.size() > 1) {
			sb.append("(&");
		}
		for (Map.Entry<String, Object> entry : filter.entrySet()) {
			if (entry.getValue() instanceof Object[]) {
				Object[] values = (Object[]) entry.getValue();
				if (values.length > 1) {
					sb.append("(|");
				}
				for (Object value : values) {
					sb.append('(').append(entry.getKey()).append('=')
							.append(value).append(')');

				}
				if (values.length > 1) {
					sb.append(')');
				}
			} else {
				sb.append('(').append(entry.getKey()).append('=')
						.append(entry.getValue()).append(')');
			}
		}
		if (filter.size() > 1) {
			sb.append(')');
		}
		return sb.toString();
	}
}
