package cz.zcu.kiv.comav.entmm;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Trait Definition</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link TraitDefinition#getName <em>Name</em>}</li>
 *   <li>{@link TraitDefinition#getMetatype <em>Metatype</em>}</li>
 *   <li>{@link TraitDefinition#getTraitClassifier <em>Trait Classifier</em>}</li>
 *   <li>{@link TraitDefinition#getTagSet <em>Tag Set</em>}</li>
 *   <li>{@link TraitDefinition#getNote <em>Note</em>}</li>
 * </ul>
 * </p>
 *
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getTraitDefinition()
 * @model annotation="http://www.eclipse.org/emf/2002/GenModel documentation='\n\t\t\tA TraitDefinition describes the meta-data of a component as a whole, bindip number of tag values\n\t\t\twith the tag name and metatype it belongs to. TraitDefinition may be seen as the prototype of\n\t\t\ttag description strings.\n\t\t'"
 * @generated
 */
public interface TraitDefinition extends EObject {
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
	 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getTraitDefinition_Name()
	 * @model id="true" dataType="org.eclipse.emf.ecore.xml.type.ID" required="true"
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link TraitDefinition#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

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
	 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getTraitDefinition_Metatype()
	 * @model
	 * @generated
	 */
	String getMetatype();

	/**
	 * Sets the value of the '{@link TraitDefinition#getMetatype <em>Metatype</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Metatype</em>' attribute.
	 * @see #getMetatype()
	 * @generated
	 */
	void setMetatype(String value);

	/**
	 * Returns the value of the '<em><b>Trait Classifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Trait Classifier</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Trait Classifier</em>' attribute.
	 * @see #setTraitClassifier(ENTClassification)
	 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getTraitDefinition_TraitClassifier()
	 * @model required="true"
	 * @generated
	 */
	ENTClassification getTraitClassifier();

	/**
	 * Sets the value of the '{@link TraitDefinition#getTraitClassifier <em>Trait Classifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Trait Classifier</em>' attribute.
	 * @see #getTraitClassifier()
	 * @generated
	 */
	void setTraitClassifier(ENTClassification value);

	/**
	 * Returns the value of the '<em><b>Tag Set</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Tag Set</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Tag Set</em>' reference list.
	 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getTraitDefinition_TagSet()
	 * @model
	 * @generated
	 */
	EList<TagDefinition> getTagSetList();

	/**
	 * Returns a synchronized array containing all the values in the '<em><b>Tag Set</b></em>' attribute list
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Tag Set</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Tag Set</em>' reference list.
	 * @generated
	 */
	TagDefinition[] getTagSet();

	/**
	 * Returns the element at the given index in the '<em><b>Tag Set</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Tag Set</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @param index of the retrieved element.
	 * @return an element of the '<em>Tag Set</em>' reference list.
	 * @generated
	 */
	TagDefinition getTagSet(int index);

	/**
	 * Returns the number of values in the '<em><b>Tag Set</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Tag Set</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the number of values in the '<em>Tag Set</em>' reference list.
	 * @generated
	 */
	int getTagSetLength();

	/**
	 * Replaces values of the '<em><b>Tag Set</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Tag Set</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @param newTagSet the array containing new values for the '<em>Tag Set</em>' reference list.
	 * @generated
	 */
	void setTagSet(TagDefinition[] newTagSet);

	/**
	 * Sets value of the '<em><b>Tag Set</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Tag Set</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @param element new value for the given index in '<em>Tag Set</em>' reference list
	 * @generated
	 */
	void setTagSet(int index, TagDefinition element);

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
	 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getTraitDefinition_Note()
	 * @model
	 * @generated
	 */
	String getNote();

	/**
	 * Sets the value of the '{@link TraitDefinition#getNote <em>Note</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Note</em>' attribute.
	 * @see #getNote()
	 * @generated
	 */
	void setNote(String value);

} // TraitDefinition
