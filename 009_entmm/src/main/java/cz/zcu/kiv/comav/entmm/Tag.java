package cz.zcu.kiv.comav.entmm;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Tag</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link Tag#getDef <em>Def</em>}</li>
 *   <li>{@link Tag#getValue <em>Value</em>}</li>
 * </ul>
 * </p>
 *
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getTag()
 * @model annotation="http://www.eclipse.org/emf/2002/GenModel documentation='\n\t\t\tA tag is a description of a meta data item involved in the Component\'s definition.\n\t\t'"
 * @generated
 */
public interface Tag extends EObject {
	/**
	 * Returns the value of the '<em><b>Def</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Def</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Def</em>' reference.
	 * @see #setDef(TagDefinition)
	 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getTag_Def()
	 * @model required="true"
	 * @generated
	 */
	TagDefinition getDef();

	/**
	 * Sets the value of the '{@link Tag#getDef <em>Def</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Def</em>' reference.
	 * @see #getDef()
	 * @generated
	 */
	void setDef(TagDefinition value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Value</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(String)
	 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getTag_Value()
	 * @model required="true"
	 * @generated
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link Tag#getValue <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 * @generated
	 */
	void setValue(String value);

} // Tag
