package cz.zcu.kiv.ccu.tostring;

import cz.zcu.kiv.ccu.TypeToString;
import cz.zcu.kiv.jacc.javatypes.IsTypeOf;
import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.JConstructor;
import cz.zcu.kiv.jacc.javatypes.JField;
import cz.zcu.kiv.jacc.javatypes.JMethod;
import cz.zcu.kiv.jacc.javatypes.JPackage;

/**
 * Skeletal implementation of method <code>toString</code> and its tools as the
 * method callback.
 * <p>
 * The method <code>toString</code> does not build the resulting string but it
 * uses its auxiliary methods, which are defined differently in descendants so
 * that each descendant takes care of building its own string result. This
 * principle provides the possibility to o build generally the resulting string
 * from particular elements.
 * 
 * @see IsTypeOf TypeOf
 * 
 */
public abstract class AbstractToString implements TypeToString {

	// Inherit doc, @see TypeToString#toString
	@Override
	public String toString(IsTypeOf typeOf, int... level) {
		int currentLevel = 1;
		if (level.length > 0) {
			currentLevel = level[0];
		}
		String result = "";
		switch (typeOf.getTypeOf()) {
		case TYPE:
			result = typeToString((JClass) typeOf, currentLevel);
			break;
		case CONSTRUCTOR:
			result = constructorToString((JConstructor) typeOf, currentLevel);
			break;
		case FIELD:
			result = fieldTypeToString((JField) typeOf, currentLevel);
			break;
		case METHOD:
			result = methodTypeToString((JMethod) typeOf, currentLevel);
			break;
		case PACKAGE:
			result = packageTypeToString((JPackage) typeOf, currentLevel);
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Gets the package string representation according to the specified
	 * granularity level.
	 * <p>
	 * The granularity level is an integer which is a bitmap of flags combined
	 * by bitwise OR. This bitmap allows to specify the granularity of the
	 * string representation.
	 * 
	 * @param typeOf
	 *            - type information of package
	 * @param level
	 *            - the granularity level
	 * @return string representation of {@link IsTypeOf type information}
	 * @see TypeToString
	 */
	protected abstract String packageTypeToString(JPackage typeOf, int level);

	/**
	 * Gets the method string representation according to the specified
	 * granularity level.
	 * <p>
	 * The granularity level is an integer which is a bitmap of flags combined
	 * by bitwise OR. This bitmap allows to specify the granularity of the
	 * string representation:
	 * <ul>
	 * <li>a name of the declaring class followed by the separator: 1;
	 * <li>a name of method with parentheses: 2;
	 * <li>a return type and the parameters types: 4;
	 * <li>a number of parameters: 8.
	 * </ul>
	 * 
	 * @param typeOf
	 *            - type information of method
	 * @param level
	 *            - the granularity level
	 * @return string representation of {@link IsTypeOf type information}
	 * @see TypeToString
	 */
	protected abstract String methodTypeToString(JMethod typeOf, int level);

	/**
	 * Gets the field string representation according to the specified
	 * granularity level.
	 * <p>
	 * The granularity level is an integer which is a bitmap of flags combined
	 * by bitwise OR. This bitmap allows to specify the granularity of the
	 * string representation.
	 * 
	 * @param typeOf
	 *            - type information of field
	 * @param level
	 *            - the granularity level
	 * @return string representation of {@link IsTypeOf type information}
	 * @see TypeToString
	 */
	protected abstract String fieldTypeToString(JField typeOf, int level);

	/**
	 * Gets the constructor string representation according to the specified
	 * granularity level.
	 * <p>
	 * The granularity level is an integer which is a bitmap of flags combined
	 * by bitwise OR. This bitmap allows to specify the granularity of the
	 * string representation:
	 * <ul>
	 * <li>a name of the declaring class followed by the separator: 1;
	 * <li>a name of constructor with parentheses: 2;
	 * <li>the parameters types: 4;
	 * <li>a number of parameters: 8.
	 * </ul>
	 * 
	 * @param typeOf
	 *            - type information of constructor
	 * @param level
	 *            - the granularity level
	 * @return string representation of {@link IsTypeOf type information}
	 * @see TypeToString
	 */
	protected abstract String constructorToString(JConstructor typeOf, int level);

	/**
	 * Gets the string representation according to the specified granularity
	 * level.
	 * <p>
	 * The granularity level is an integer which is a bitmap of flags combined
	 * by bitwise OR. This bitmap allows to specify the granularity of the
	 * string representation.
	 * 
	 * @param typeOf
	 *            - type information of class or interface
	 * @param level
	 *            - the granularity level
	 * @return string representation of {@link IsTypeOf type information}
	 * @see TypeToString
	 */
	protected abstract String typeToString(JClass typeOf, int level);

	/**
	 * Gets the separator between an identifier of a class and its member (field, method
	 * or constructor).
	 * 
	 * @return a separator between an identifier of a class and its member.
	 */
	protected abstract String getClassMethodNameSeparator();
}
