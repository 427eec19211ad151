package cz.zcu.kiv.comav.entmm;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Lifecycle</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getLifecycle()
 * @model annotation="http://www.eclipse.org/emf/2002/GenModel documentation='\n\t\t\tA Lifecycle is a simple enumeration type which is used to describe the phase of\n\t\t\tlifecycle when a specific meta-data is used in the lifecycle of the component.\n\t\t\t'"
 * @generated
 */
public enum Lifecycle implements Enumerator {
    /**
     * The '<em><b>development</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>development</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #DEVELOPMENT_VALUE
     * @generated
     * @ordered
     */
	DEVELOPMENT(0, "development", "development"),
    /**
     * The '<em><b>assembly</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>assembly</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #ASSEMBLY_VALUE
     * @generated
     * @ordered
     */
	ASSEMBLY(1, "assembly", "assembly"),
    /**
     * The '<em><b>deployment</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>deployment</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #DEPLOYMENT_VALUE
     * @generated
     * @ordered
     */
	DEPLOYMENT(2, "deployment", "deployment"),
    /**
     * The '<em><b>setup</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>setup</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #SETUP_VALUE
     * @generated
     * @ordered
     */
	SETUP(3, "setup", "setup"),
    /**
     * The '<em><b>runtime</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>runtime</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #RUNTIME_VALUE
     * @generated
     * @ordered
     */
	RUNTIME(4, "runtime", "runtime");

    /**
     * The '<em><b>development</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>development</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #DEVELOPMENT
     * @model name="development"
     * @generated
     * @ordered
     */
	public static final int DEVELOPMENT_VALUE = 0;

    /**
     * The '<em><b>assembly</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>assembly</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #ASSEMBLY
     * @model name="assembly"
     * @generated
     * @ordered
     */
	public static final int ASSEMBLY_VALUE = 1;

    /**
     * The '<em><b>deployment</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>deployment</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #DEPLOYMENT
     * @model name="deployment"
     * @generated
     * @ordered
     */
	public static final int DEPLOYMENT_VALUE = 2;

    /**
     * The '<em><b>setup</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>setup</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #SETUP
     * @model name="setup"
     * @generated
     * @ordered
     */
	public static final int SETUP_VALUE = 3;

    /**
     * The '<em><b>runtime</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>runtime</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #RUNTIME
     * @model name="runtime"
     * @generated
     * @ordered
     */
	public static final int RUNTIME_VALUE = 4;

    /**
     * An array of all the '<em><b>Lifecycle</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private static final Lifecycle[] VALUES_ARRAY =
		new Lifecycle[] {
			DEVELOPMENT,
			ASSEMBLY,
			DEPLOYMENT,
			SETUP,
			RUNTIME,
		};

    /**
     * A public read-only list of all the '<em><b>Lifecycle</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static final List<Lifecycle> VALUES =
        Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Lifecycle</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static Lifecycle get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Lifecycle result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

    /**
     * Returns the '<em><b>Lifecycle</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static Lifecycle getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Lifecycle result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

    /**
     * Returns the '<em><b>Lifecycle</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static Lifecycle get(int value) {
		switch (value) {
			case DEVELOPMENT_VALUE: return DEVELOPMENT;
			case ASSEMBLY_VALUE: return ASSEMBLY;
			case DEPLOYMENT_VALUE: return DEPLOYMENT;
			case SETUP_VALUE: return SETUP;
			case RUNTIME_VALUE: return RUNTIME;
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
	private Lifecycle(int value, String name, String literal) {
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
	
} //Lifecycle
