package cz.zcu.kiv.comav.entmm;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Construct</b></em>':
 * whether the elements of a trait are constants, instances or types,
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getConstruct()
 * @model
 * @generated
 */
public enum Construct implements Enumerator {
	/**
	 * The '<em><b>constant</b></em>' literal object.
	 * @generated
	 */
	CONSTANT(0, "constant", "constant"),
	/**
	 * The '<em><b>instance</b></em>' literal object.
	 * @generated
	 */
	INSTANCE(1, "instance", "instance"),
	/**
	 * The '<em><b>type</b></em>' literal object.
	 * @generated
	 */
	TYPE(2, "type", "type");

    /**
     * An array of all the '<em><b>Construct</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private static final Construct[] VALUES_ARRAY =
		new Construct[] {
			CONSTANT,
			INSTANCE,
			TYPE,
		};

    /**
     * Returns the '<em><b>Construct</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static Construct get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Construct result = VALUES_ARRAY[i];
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
	private Construct(int value, String name, String literal) {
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
	
} //Construct
