package cz.zcu.kiv.comav.entmm;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Kind</b></em>':
 * whether the elements of a trait are operational or data,
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getKind()
 * @model
 * @generated
 */
public enum Kind implements Enumerator {
	/**
	 * The '<em><b>operational</b></em>' literal object.
	 * @generated
	 */
	OPERATIONAL(0, "operational", "operational"),
	/**
	 * The '<em><b>data</b></em>' literal object.
	 * @generated
	 */
	DATA(1, "data", "data");

    /**
     * An array of all the '<em><b>Kind</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private static final Kind[] VALUES_ARRAY =
		new Kind[] {
			OPERATIONAL,
			DATA,
		};

    /**
     * Returns the '<em><b>Kind</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static Kind get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Kind result = VALUES_ARRAY[i];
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
	private Kind(int value, String name, String literal) {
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
	
} //Kind
