package cz.zcu.kiv.comav.entmm;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Element</b></em>'.
 * An element of a component's trait (an interface, an operation, a property...).
 * <!-- end-user-doc -->
 *
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getElement()
 * @model
 * @generated
 */
public interface Element extends EObject {

	/**
	 * Returns the value of the '<em><b>Name</b></em>' feature.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName <em>Name</em>}' feature.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' feature.
	 * @generated
	 */
	Class<?> getType();

	/**
	 * Sets the value of the '{@link #getType <em>Type</em>}' feature.
	 * @generated
	 */
	void setType(Class<?> value);

	/**
	 * Returns the '<em><b>Tagset</b></em>' list.
	 * @generated
	 */
	EList<Tag> getTagsetList();

	/**
	 * Returns an array of all the values in the '<em><b>Tagset</b></em>' list.
	 * @generated
	 */
	Tag[] getTagset();

	/**
	 * Returns the value at the given index in the '<em><b>Tagset</b></em>' list.
	 * @generated
	 */
	Tag getTagset(int index);

	/**
	 * Returns the number of values in the '<em><b>Tagset</b></em>' list.
	 * @generated
	 */
	int getTagsetLength();

	/**
	 * Replaces the values of the '<em><b>Tagset</b></em>' list.
	 * @generated
	 */
	void setTagset(Tag[] newTagset);

	/**
	 * Sets the value at the given index in the '<em><b>Tagset</b></em>' list.
	 * @generated
	 */
	void setTagset(int index, Tag element);

} // Element
