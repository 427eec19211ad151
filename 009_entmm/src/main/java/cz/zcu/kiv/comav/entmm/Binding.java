package cz.zcu.kiv.comav.entmm;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Binding</b></em>'.
 * A binding between a local and an alien part of two components; abstract.
 * <!-- end-user-doc -->
 *
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getBinding()
 * @model
 * @generated
 */
public interface Binding extends EObject {

	/**
	 * Returns the value of the '<em><b>Provided</b></em>' feature.
	 * @generated
	 */
	boolean isProvided();

	/**
	 * Sets the value of the '{@link #isProvided <em>Provided</em>}' feature.
	 * @generated
	 */
	void setProvided(boolean value);

} // Binding
