package cz.zcu.kiv.comav.entmm;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Component Model</b></em>'.
 * A component model: the component types with the tag and trait definitions they use.
 * <!-- end-user-doc -->
 *
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getComponentModel()
 * @model
 * @generated
 */
public interface ComponentModel extends EObject {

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
	 * Returns the '<em><b>Component Set</b></em>' list.
	 * @generated
	 */
	EList<ComponentType> getComponentSetList();

	/**
	 * Returns an array of all the values in the '<em><b>Component Set</b></em>' list.
	 * @generated
	 */
	ComponentType[] getComponentSet();

	/**
	 * Returns the value at the given index in the '<em><b>Component Set</b></em>' list.
	 * @generated
	 */
	ComponentType getComponentSet(int index);

	/**
	 * Returns the number of values in the '<em><b>Component Set</b></em>' list.
	 * @generated
	 */
	int getComponentSetLength();

	/**
	 * Replaces the values of the '<em><b>Component Set</b></em>' list.
	 * @generated
	 */
	void setComponentSet(ComponentType[] newComponentSet);

	/**
	 * Sets the value at the given index in the '<em><b>Component Set</b></em>' list.
	 * @generated
	 */
	void setComponentSet(int index, ComponentType element);

	/**
	 * Returns the '<em><b>Tag Set</b></em>' list.
	 * @generated
	 */
	EList<TagDefinition> getTagSetList();

	/**
	 * Returns an array of all the values in the '<em><b>Tag Set</b></em>' list.
	 * @generated
	 */
	TagDefinition[] getTagSet();

	/**
	 * Returns the value at the given index in the '<em><b>Tag Set</b></em>' list.
	 * @generated
	 */
	TagDefinition getTagSet(int index);

	/**
	 * Returns the number of values in the '<em><b>Tag Set</b></em>' list.
	 * @generated
	 */
	int getTagSetLength();

	/**
	 * Replaces the values of the '<em><b>Tag Set</b></em>' list.
	 * @generated
	 */
	void setTagSet(TagDefinition[] newTagSet);

	/**
	 * Sets the value at the given index in the '<em><b>Tag Set</b></em>' list.
	 * @generated
	 */
	void setTagSet(int index, TagDefinition element);

	/**
	 * Returns the '<em><b>Trait Set</b></em>' list.
	 * @generated
	 */
	EList<TraitDefinition> getTraitSetList();

	/**
	 * Returns an array of all the values in the '<em><b>Trait Set</b></em>' list.
	 * @generated
	 */
	TraitDefinition[] getTraitSet();

	/**
	 * Returns the value at the given index in the '<em><b>Trait Set</b></em>' list.
	 * @generated
	 */
	TraitDefinition getTraitSet(int index);

	/**
	 * Returns the number of values in the '<em><b>Trait Set</b></em>' list.
	 * @generated
	 */
	int getTraitSetLength();

	/**
	 * Replaces the values of the '<em><b>Trait Set</b></em>' list.
	 * @generated
	 */
	void setTraitSet(TraitDefinition[] newTraitSet);

	/**
	 * Sets the value at the given index in the '<em><b>Trait Set</b></em>' list.
	 * @generated
	 */
	void setTraitSet(int index, TraitDefinition element);

	/**
	 * Returns the value of the '<em><b>Note</b></em>' feature.
	 * @generated
	 */
	String getNote();

	/**
	 * Sets the value of the '{@link #getNote <em>Note</em>}' feature.
	 * @generated
	 */
	void setNote(String value);

} // ComponentModel
