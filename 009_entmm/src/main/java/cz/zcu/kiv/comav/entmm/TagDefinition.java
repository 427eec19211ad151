package cz.zcu.kiv.comav.entmm;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Tag Definition</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link TagDefinition#getName <em>Name</em>}</li>
 *   <li>{@link TagDefinition#getValues <em>Values</em>}</li>
 *   <li>{@link TagDefinition#getDefault <em>Default</em>}</li>
 *   <li>{@link TagDefinition#getMetatype <em>Metatype</em>}</li>
 *   <li>{@link TagDefinition#getNote <em>Note</em>}</li>
 * </ul>
 * </p>
 *
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getTagDefinition()
 * @model annotation="http://www.eclipse.org/emf/2002/GenModel documentation='\n\t\t\tA TagDefinition describes the meta-data of a component as a whole, bindip number of tag values\n\t\t\twith the tag name and metatype it belongs to. TagDefinition may be seen as the prototype of\n\t\t\ttag description strings.\n\t\t'"
 * @generated
 */
public interface TagDefinition extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getTagDefinition_Name()
	 * @model id="true" dataType="org.eclipse.emf.ecore.xml.type.ID" required="true"
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link TagDefinition#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Values</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Values</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Values</em>' attribute list.
	 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getTagDefinition_Values()
	 * @model required="true"
	 * @generated
	 */
	EList<String> getValuesList();

	/**
	 * Returns a synchronized array containing all the values in the '<em><b>Values</b></em>' attribute list
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Values</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Values</em>' attribute list.
	 * @generated
	 */
	String[] getValues();

	/**
	 * Returns the element at the given index in the '<em><b>Values</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Values</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @param index of the retrieved element.
	 * @return an element of the '<em>Values</em>' attribute list.
	 * @generated
	 */
	String getValues(int index);

	/**
	 * Returns the number of values in the '<em><b>Values</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Values</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the number of values in the '<em>Values</em>' attribute list.
	 * @generated
	 */
	int getValuesLength();

	/**
	 * Replaces values of the '<em><b>Values</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Values</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @param newValues the array containing new values for the '<em>Values</em>' attribute list.
	 * @generated
	 */
	void setValues(String[] newValues);

	/**
	 * Sets value of the '<em><b>Values</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Values</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @param element new value for the given index in '<em>Values</em>' attribute list
	 * @generated
	 */
	void setValues(int index, String element);

	/**
	 * Returns the value of the '<em><b>Default</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Default</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Default</em>' attribute.
	 * @see #setDefault(String)
	 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getTagDefinition_Default()
	 * @model
	 * @generated
	 */
	String getDefault();

	/**
	 * Sets the value of the '{@link TagDefinition#getDefault <em>Default</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Default</em>' attribute.
	 * @see #getDefault()
	 * @generated
	 */
	void setDefault(String value);

	/**
	 * Returns the value of the '<em><b>Metatype</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Metatype</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Metatype</em>' attribute.
	 * @see #setMetatype(String)
	 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getTagDefinition_Metatype()
	 * @model
	 * @generated
	 */
	String getMetatype();

	/**
	 * Sets the value of the '{@link TagDefinition#getMetatype <em>Metatype</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Metatype</em>' attribute.
	 * @see #getMetatype()
	 * @generated
	 */
	void setMetatype(String value);

	/**
	 * Returns the value of the '<em><b>Note</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Note</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Note</em>' attribute.
	 * @see #setNote(String)
	 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getTagDefinition_Note()
	 * @model
	 * @generated
	 */
	String getNote();

	/**
	 * Sets the value of the '{@link TagDefinition#getNote <em>Note</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Note</em>' attribute.
	 * @see #getNote()
	 * @generated
	 */
	void setNote(String value);

} // TagDefinition
