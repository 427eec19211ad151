package cz.zcu.kiv.comav.entmm;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Nature</b></em>':
 * whether the elements of a trait describe syntax, semantics or non-functional properties,
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getNature()
 * @model
 * @generated
 */
public enum Nature implements Enumerator {
	/**
	 * The '<em><b>syntax</b></em>' literal object.
	 * @generated
	 */
	SYNTAX(0, "syntax", "syntax"),
	/**
	 * The '<em><b>semantics</b></em>' literal object.
	 * @generated
	 */
	SEMANTICS(1, "semantics", "semantics"),
	/**
	 * The '<em><b>nonfunctional</b></em>' literal object.
	 * @generated
	 */
	NONFUNCTIONAL(2, "nonfunctional", "nonfunctional");

	/**
	 * The '<em><b>syntax</b></em>' literal value.
	 * @see #SYNTAX
	 * @model name="syntax"
	 * @generated
	 */
	public static final int SYNTAX_VALUE = 0;

	/**
	 * The '<em><b>semantics</b></em>' literal value.
	 * @see #SEMANTICS
	 * @model name="semantics"
	 * @generated
	 */
	public static final int SEMANTICS_VALUE = 1;

	/**
	 * The '<em><b>nonfunctional</b></em>' literal value.
	 * @see #NONFUNCTIONAL
	 * @model name="nonfunctional"
	 * @generated
	 */
	public static final int NONFUNCTIONAL_VALUE = 2;

    /**
     * An array of all the '<em><b>Nature</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private static final Nature[] VALUES_ARRAY =
		new Nature[] {
			SYNTAX,
			SEMANTICS,
			NONFUNCTIONAL,
		};

    /**
     * A public read-only list of all the '<em><b>Nature</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static final List<Nature> VALUES =
        Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Nature</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static Nature get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Nature result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

    /**
     * Returns the '<em><b>Nature</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static Nature getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Nature result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

    /**
     * Returns the '<em><b>Nature</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static Nature get(int value) {
		switch (value) {
			case SYNTAX_VALUE: return SYNTAX;
			case SEMANTICS_VALUE: return SEMANTICS;
			case NONFUNCTIONAL_VALUE: return NONFUNCTIONAL;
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
	private Nature(int value, String name, String literal) {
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
	
} //Nature
