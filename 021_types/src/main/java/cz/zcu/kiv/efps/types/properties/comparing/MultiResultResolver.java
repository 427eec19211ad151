package cz.zcu.kiv.efps.types.properties.comparing;

/**
 * The MultiResultResolver resolves more than on results of the comparing. 
 */
public class MultiResultResolver {

	private int pos = 0;
	private int neg = 0;
	private int result = 0;

	/**
	 * Compares two values. It adds results of the comparing.
	 * 
	 * @param type1 first value.
	 * @param type2 second value.
	 */
	public final <T> void compare(Comparable<T> type1, T type2) {

		int cmpRes = type1.compareTo(type2);

		result += cmpRes;
		pos += (cmpRes > 0) ? cmpRes : 0;
		neg += (cmpRes < 0) ? cmpRes : 0;

	}

	/**
	 * Gets the result of all additions.
	 * @return the result of all additions.
	 */
	public final int getResult() {
		return result;
	}

	/**
	 * Gets the sum of the positive comparing results.
	 * @return sum of positive comparing results.
	 */
	public final int getPos() {
		return pos;
	}

	/**
	 * Gets the sum of the negative comparing results. 
	 * @return sum of negative comparing results.
	 */
	public final int getNeg() {
		return neg;
	}

}
