package cz.zcu.kiv.comav.entmm;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Component</b></em>'.
 * A component of the model: an instance of a component type with its tags, traits and bindings.
 * <!-- end-user-doc -->
 *
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getComponent()
 * @model
 * @generated
 */
public interface Component extends EObject {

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
	 * Returns the value of the '<em><b>Def</b></em>' feature.
	 * @generated
	 */
	ComponentType getDef();

	/**
	 * Sets the value of the '{@link #getDef <em>Def</em>}' feature.
	 * @generated
	 */
	void setDef(ComponentType value);

	/**
	 * Returns the '<em><b>Tag Set</b></em>' list.
	 * @generated
	 */
	EList<Tag> getTagSetList();

	/**
	 * Returns an array of all the values in the '<em><b>Tag Set</b></em>' list.
	 * @generated
	 */
	Tag[] getTagSet();

	/**
	 * Returns the value at the given index in the '<em><b>Tag Set</b></em>' list.
	 * @generated
	 */
	Tag getTagSet(int index);

	/**
	 * Returns the number of values in the '<em><b>Tag Set</b></em>' list.
	 * @generated
	 */
	int getTagSetLength();

	/**
	 * Replaces the values of the '<em><b>Tag Set</b></em>' list.
	 * @generated
	 */
	void setTagSet(Tag[] newTagSet);

	/**
	 * Sets the value at the given index in the '<em><b>Tag Set</b></em>' list.
	 * @generated
	 */
	void setTagSet(int index, Tag element);

	/**
	 * Returns the '<em><b>Trait Set</b></em>' list.
	 * @generated
	 */
	EList<Trait> getTraitSetList();

	/**
	 * Returns an array of all the values in the '<em><b>Trait Set</b></em>' list.
	 * @generated
	 */
	Trait[] getTraitSet();

	/**
	 * Returns the value at the given index in the '<em><b>Trait Set</b></em>' list.
	 * @generated
	 */
	Trait getTraitSet(int index);

	/**
	 * Returns the number of values in the '<em><b>Trait Set</b></em>' list.
	 * @generated
	 */
	int getTraitSetLength();

	/**
	 * Replaces the values of the '<em><b>Trait Set</b></em>' list.
	 * @generated
	 */
	void setTraitSet(Trait[] newTraitSet);

	/**
	 * Sets the value at the given index in the '<em><b>Trait Set</b></em>' list.
	 * @generated
	 */
	void setTraitSet(int index, Trait element);

	/**
	 * Returns the '<em><b>Bindings</b></em>' list.
	 * @generated
	 */
	EList<Binding> getBindingsList();

	/**
	 * Returns an array of all the values in the '<em><b>Bindings</b></em>' list.
	 * @generated
	 */
	Binding[] getBindings();

	/**
	 * Returns the value at the given index in the '<em><b>Bindings</b></em>' list.
	 * @generated
	 */
	Binding getBindings(int index);

	/**
	 * Returns the number of values in the '<em><b>Bindings</b></em>' list.
	 * @generated
	 */
	int getBindingsLength();

	/**
	 * Replaces the values of the '<em><b>Bindings</b></em>' list.
	 * @generated
	 */
	void setBindings(Binding[] newBindings);

	/**
	 * Sets the value at the given index in the '<em><b>Bindings</b></em>' list.
	 * @generated
	 */
	void setBindings(int index, Binding element);

	/**
	 * Returns the '<em><b>Component Set</b></em>' list.
	 * @generated
	 */
	EList<Component> getComponentSetList();

	/**
	 * Returns an array of all the values in the '<em><b>Component Set</b></em>' list.
	 * @generated
	 */
	Component[] getComponentSet();

	/**
	 * Returns the value at the given index in the '<em><b>Component Set</b></em>' list.
	 * @generated
	 */
	Component getComponentSet(int index);

	/**
	 * Returns the number of values in the '<em><b>Component Set</b></em>' list.
	 * @generated
	 */
	int getComponentSetLength();

	/**
	 * Replaces the values of the '<em><b>Component Set</b></em>' list.
	 * @generated
	 */
	void setComponentSet(Component[] newComponentSet);

	/**
	 * Sets the value at the given index in the '<em><b>Component Set</b></em>' list.
	 * @generated
	 */
	void setComponentSet(int index, Component element);

} // Component
