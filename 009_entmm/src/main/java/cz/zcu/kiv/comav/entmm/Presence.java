package cz.zcu.kiv.comav.entmm;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Presence</b></em>':
 * whether the elements of a trait must be present,
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getPresence()
 * @model
 * @generated
 */
public enum Presence implements Enumerator {
	/**
	 * The '<em><b>mandatory</b></em>' literal object.
	 * @generated
	 */
	MANDATORY(0, "mandatory", "mandatory"),
	/**
	 * The '<em><b>permanent</b></em>' literal object.
	 * @generated
	 */
	PERMANENT(1, "permanent", "permanent"),
	/**
	 * The '<em><b>optional</b></em>' literal object.
	 * @generated
	 */
	OPTIONAL(2, "optional", "optional");

    /**
     * An array of all the '<em><b>Presence</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private static final Presence[] VALUES_ARRAY =
		new Presence[] {
			MANDATORY,
			PERMANENT,
			OPTIONAL,
		};

    /**
     * Returns the '<em><b>Presence</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static Presence get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Presence result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

    /**
     * The integer value of the enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private final int value;

    /**
     * The name of the enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private final String name;

    /**
     * The literal value of the enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private final String literal;

    /**
     * Only this class can construct instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private Presence(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString() {
		return literal;
	}
	
    /**
     * Returns the integer value of the enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public int getValue() {
	  return value;
	}

    /**
     * Returns the name of the enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public String getName() {
	  return name;
	}

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public String getLiteral() {
	  return literal;
	}
	
} //Presence
