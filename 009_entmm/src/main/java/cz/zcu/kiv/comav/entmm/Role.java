package cz.zcu.kiv.comav.entmm;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Role</b></em>':
 * whether the elements of a trait are provided, required or neutral,
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getRole()
 * @model
 * @generated
 */
public enum Role implements Enumerator {
	/**
	 * The '<em><b>provided</b></em>' literal object.
	 * @generated
	 */
	PROVIDED(0, "provided", "provided"),
	/**
	 * The '<em><b>required</b></em>' literal object.
	 * @generated
	 */
	REQUIRED(1, "required", "required"),
	/**
	 * The '<em><b>neutral</b></em>' literal object.
	 * @generated
	 */
	NEUTRAL(2, "neutral", "neutral"),
	/**
	 * The '<em><b>provided_and_required</b></em>' literal object.
	 * @generated
	 */
	PROVIDED_AND_REQUIRED(3, "provided_and_required", "provided_and_required");

	/**
	 * The '<em><b>provided</b></em>' literal value.
	 * @see #PROVIDED
	 * @model name="provided"
	 * @generated
	 */
	public static final int PROVIDED_VALUE = 0;

	/**
	 * The '<em><b>required</b></em>' literal value.
	 * @see #REQUIRED
	 * @model name="required"
	 * @generated
	 */
	public static final int REQUIRED_VALUE = 1;

	/**
	 * The '<em><b>neutral</b></em>' literal value.
	 * @see #NEUTRAL
	 * @model name="neutral"
	 * @generated
	 */
	public static final int NEUTRAL_VALUE = 2;

	/**
	 * The '<em><b>provided_and_required</b></em>' literal value.
	 * @see #PROVIDED_AND_REQUIRED
	 * @model name="provided_and_required"
	 * @generated
	 */
	public static final int PROVIDED_AND_REQUIRED_VALUE = 3;

    /**
     * An array of all the '<em><b>Role</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private static final Role[] VALUES_ARRAY =
		new Role[] {
			PROVIDED,
			REQUIRED,
			NEUTRAL,
			PROVIDED_AND_REQUIRED,
		};

    /**
     * A public read-only list of all the '<em><b>Role</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static final List<Role> VALUES =
        Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Role</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static Role get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Role result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

    /**
     * Returns the '<em><b>Role</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static Role getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Role result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

    /**
     * Returns the '<em><b>Role</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static Role get(int value) {
		switch (value) {
			case PROVIDED_VALUE: return PROVIDED;
			case REQUIRED_VALUE: return REQUIRED;
			case NEUTRAL_VALUE: return NEUTRAL;
			case PROVIDED_AND_REQUIRED_VALUE: return PROVIDED_AND_REQUIRED;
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
	private Role(int value, String name, String literal) {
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
	
} //Role
