package cz.zcu.kiv.comav.entmm;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>ENT Classification</b></em>'.
 * The E-N-T classification of a trait: the characteristics shared by all its elements.
 * <!-- end-user-doc -->
 *
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getENTClassification()
 * @model
 * @generated
 */
public interface ENTClassification extends EObject {

	/**
	 * Returns the value of the '<em><b>Nature</b></em>' feature.
	 * @generated
	 */
	Nature getNature();

	/**
	 * Sets the value of the '{@link #getNature <em>Nature</em>}' feature.
	 * @generated
	 */
	void setNature(Nature value);

	/**
	 * Returns the value of the '<em><b>Kind</b></em>' feature.
	 * @generated
	 */
	Kind getKind();

	/**
	 * Sets the value of the '{@link #getKind <em>Kind</em>}' feature.
	 * @generated
	 */
	void setKind(Kind value);

	/**
	 * Returns the value of the '<em><b>Role</b></em>' feature.
	 * @generated
	 */
	Role getRole();

	/**
	 * Sets the value of the '{@link #getRole <em>Role</em>}' feature.
	 * @generated
	 */
	void setRole(Role value);

	/**
	 * Returns the value of the '<em><b>Granularity</b></em>' feature.
	 * @generated
	 */
	Granularity getGranularity();

	/**
	 * Sets the value of the '{@link #getGranularity <em>Granularity</em>}' feature.
	 * @generated
	 */
	void setGranularity(Granularity value);

	/**
	 * Returns the value of the '<em><b>Arity</b></em>' feature.
	 * @generated
	 */
	Arity getArity();

	/**
	 * Sets the value of the '{@link #getArity <em>Arity</em>}' feature.
	 * @generated
	 */
	void setArity(Arity value);

	/**
	 * Returns the value of the '<em><b>Construct</b></em>' feature.
	 * @generated
	 */
	Construct getConstruct();

	/**
	 * Sets the value of the '{@link #getConstruct <em>Construct</em>}' feature.
	 * @generated
	 */
	void setConstruct(Construct value);

	/**
	 * Returns the value of the '<em><b>Presence</b></em>' feature.
	 * @generated
	 */
	Presence getPresence();

	/**
	 * Sets the value of the '{@link #getPresence <em>Presence</em>}' feature.
	 * @generated
	 */
	void setPresence(Presence value);

	/**
	 * Returns the '<em><b>Lifecycle</b></em>' list.
	 * @generated
	 */
	EList<Lifecycle> getLifecycleList();

	/**
	 * Returns an array of all the values in the '<em><b>Lifecycle</b></em>' list.
	 * @generated
	 */
	Lifecycle[] getLifecycle();

	/**
	 * Returns the value at the given index in the '<em><b>Lifecycle</b></em>' list.
	 * @generated
	 */
	Lifecycle getLifecycle(int index);

	/**
	 * Returns the number of values in the '<em><b>Lifecycle</b></em>' list.
	 * @generated
	 */
	int getLifecycleLength();

	/**
	 * Replaces the values of the '<em><b>Lifecycle</b></em>' list.
	 * @generated
	 */
	void setLifecycle(Lifecycle[] newLifecycle);

	/**
	 * Sets the value at the given index in the '<em><b>Lifecycle</b></em>' list.
	 * @generated
	 */
	void setLifecycle(int index, Lifecycle element);

} // ENTClassification
