package cz.zcu.kiv.efps.types.properties.comparing;

/**
 * The UndefinedComparing is an exception thrown when the implicit rule is not comparable for two value types.
 */
public class UndefinedComparing extends RuntimeException {

	private static final long serialVersionUID = 2086447285777654162L;

	public UndefinedComparing(String text) {
		super(text);
	}

}
