package cz.zcu.kiv.comav.entmm;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Trait</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link Trait#getDef <em>Def</em>}</li>
 *   <li>{@link Trait#getElementSet <em>Element Set</em>}</li>
 * </ul>
 * </p>
 *
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getTrait()
 * @model annotation="http://www.eclipse.org/emf/2002/GenModel documentation='\n\t\t'"
 * @generated
 */
public interface Trait extends EObject {
	/**
	 * Returns the value of the '<em><b>Def</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Def</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Def</em>' reference.
	 * @see #setDef(TraitDefinition)
	 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getTrait_Def()
	 * @model required="true"
	 * @generated
	 */
	TraitDefinition getDef();

	/**
	 * Sets the value of the '{@link Trait#getDef <em>Def</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Def</em>' reference.
	 * @see #getDef()
	 * @generated
	 */
	void setDef(TraitDefinition value);

	/**
	 * Returns the value of the '<em><b>Element Set</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Element Set</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Element Set</em>' reference list.
	 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getTrait_ElementSet()
	 * @model
	 * @generated
	 */
	EList<Element> getElementSetList();

	/**
	 * Returns a synchronized array containing all the values in the '<em><b>Element Set</b></em>' attribute list
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Element Set</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Element Set</em>' reference list.
	 * @generated
	 */
	Element[] getElementSet();

	/**
	 * Returns the element at the given index in the '<em><b>Element Set</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Element Set</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @param index of the retrieved element.
	 * @return an element of the '<em>Element Set</em>' reference list.
	 * @generated
	 */
	Element getElementSet(int index);

	/**
	 * Returns the number of values in the '<em><b>Element Set</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Element Set</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the number of values in the '<em>Element Set</em>' reference list.
	 * @generated
	 */
	int getElementSetLength();

	/**
	 * Replaces values of the '<em><b>Element Set</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Element Set</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @param newElementSet the array containing new values for the '<em>Element Set</em>' reference list.
	 * @generated
	 */
	void setElementSet(Element[] newElementSet);

	/**
	 * Sets value of the '<em><b>Element Set</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Element Set</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @param element new value for the given index in '<em>Element Set</em>' reference list
	 * @generated
	 */
	void setElementSet(int index, Element element);

} // Trait
