package cz.zcu.kiv.efps.types.properties.comparing;

import cz.zcu.kiv.efps.types.datatypes.EfpSimpleType;
import cz.zcu.kiv.efps.types.datatypes.EfpValueType;
import cz.zcu.kiv.efps.types.properties.Gamma;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

/**
 * UserGamma compares two value types via the Groovy script that does the
 * comparing of the two types.<br>
 * 
 * {@link EfpSimpleType}s are passed to the script as their plain values,
 * other types are passed as they are.<br>
 * 
 */
public class UserGamma implements Gamma {

	/**
	 * The first EfpValueType variable name in the functions.<br>
	 * 
	 * Example of the usage:<br>
	 * 
	 * function ='first.compareTo(second);'
	 */
	public static final String FIRST_EFP_VALUE_NAME = "first";

	/**
	 * The second EfpValueType variable name in the functions.<br>
	 * 
	 * Example of the usage:<br>
	 * 
	 * function ='first.compareTo(second);'
	 */
	public static final String SECOND_EFP_VALUE_NAME = "second";

	private static final String RETURN = "return";
	private static final String GROOVY_SCRIPT = "import cz.zcu.kiv.efps.types.datatypes.*;   %s %s";

	private String function;
	
	@SuppressWarnings("unused")
	private UserGamma() {
	
	}

	/**
	 * Creates a UserGamma that does the comparing based on the given function.<br>
	 * 
	 * The function can use first and second variables
	 * 
	 * Example of the usage:<br>
	 * 
	 * {@code
	 * 	function ='first.compareTo(second);'
	 * }
	 * 
	 * @param function the function defined in the Groovy.
	 */
	public UserGamma(String function) {
		this.function = function;
	}

	/*
	 * Executes Groovy functions with the reference to the EfpTypes.<br>
	 * @see cz.zcu.kiv.efps.types.properties.Gamma#compare(cz.zcu.kiv.efps.types.datatypes.EfpValueType, cz.zcu.kiv.efps.types.datatypes.EfpValueType)
	 */
	@Override
	public int compare(EfpValueType o1, EfpValueType o2) {

		Object value1 = o1;
		Object value2 = o2;

		if (o1 instanceof EfpSimpleType) {
			value1 = ((EfpSimpleType) o1).getValue();
		}

		if (o2 instanceof EfpSimpleType) {
			value2 = ((EfpSimpleType) o2).getValue();
		}

		Binding binding = new Binding();
		binding.setVariable(FIRST_EFP_VALUE_NAME, value1);
		binding.setVariable(SECOND_EFP_VALUE_NAME, value2);
		GroovyShell groovyShell = new GroovyShell(binding);

		String returnKeyword = RETURN;

		if (function.contains(RETURN)) {
			returnKeyword = "";
		}

		String script = String.format(GROOVY_SCRIPT, returnKeyword, function);
		Object result = groovyShell.evaluate(script);

		if (!(result instanceof Number)) {
			throw new IllegalArgumentException("The function '" + function + "' " + "does not results to Integer. Such comparing function "
					+ "is not allowd.");
		}

		return ((Number) result).intValue();
	}

	/**
	 * Gets the groovy function.
	 * 
	 * @return the current used Groovy function for the comparing.
	 */
	public String getFunction() {
		return function;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((function == null) ? 0 : function.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UserGamma other = (UserGamma) obj;
		if (function == null) {
			if (other.function != null)
				return false;
		} else if (!function.equals(other.function))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return new StringBuilder("UserGamma [function=").append(function).append("]").toString();
	}

}
