package cz.zcu.kiv.comav.entmm;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Arity</b></em>':
 * how many bindings an element of a trait may take part in,
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getArity()
 * @model
 * @generated
 */
public enum Arity implements Enumerator {
	/**
	 * The '<em><b>single</b></em>' literal object.
	 * @generated
	 */
	SINGLE(0, "single", "single"),
	/**
	 * The '<em><b>multiple</b></em>' literal object.
	 * @generated
	 */
	MULTIPLE(1, "multiple", "multiple");

    /**
     * An array of all the '<em><b>Arity</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private static final Arity[] VALUES_ARRAY =
		new Arity[] {
			SINGLE,
			MULTIPLE,
		};

    /**
     * Returns the '<em><b>Arity</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static Arity get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Arity result = VALUES_ARRAY[i];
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
	private Arity(int value, String name, String literal) {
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
	
} //Arity
