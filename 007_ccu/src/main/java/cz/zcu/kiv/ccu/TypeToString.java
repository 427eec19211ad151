package cz.zcu.kiv.ccu;

import cz.zcu.kiv.jacc.javatypes.IsTypeOf;

/**
 * Renders an element of the type model (a class, a constructor, a field, a
 * method or a package) as a string.
 */
public interface TypeToString {

	/**
	 * Gets the string representation of the element.
	 * 
	 * @param typeOf
	 *            - the element
	 * @param level
	 *            - the granularity level, a bitmap of flags combined by bitwise
	 *            OR (see the implementations); 1 if it is not given
	 * @return string representation of the element
	 */
	String toString(IsTypeOf typeOf, int... level);
}
