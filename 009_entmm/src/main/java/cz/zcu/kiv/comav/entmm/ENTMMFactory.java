package cz.zcu.kiv.comav.entmm;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the ENT meta-model. It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage
 * @generated
 */
public interface ENTMMFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	ENTMMFactory eINSTANCE = cz.zcu.kiv.comav.entmm.impl.ENTMMFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>ComponentModel</em>'.
	 * @generated
	 */
	ComponentModel createComponentModel();

	/**
	 * Returns a new object of class '<em>ComponentType</em>'.
	 * @generated
	 */
	ComponentType createComponentType();

	/**
	 * Returns a new object of class '<em>TagDefinition</em>'.
	 * @generated
	 */
	TagDefinition createTagDefinition();

	/**
	 * Returns a new object of class '<em>TraitDefinition</em>'.
	 * @generated
	 */
	TraitDefinition createTraitDefinition();

	/**
	 * Returns a new object of class '<em>ENTClassification</em>'.
	 * @generated
	 */
	ENTClassification createENTClassification();

	/**
	 * Returns a new object of class '<em>Tag</em>'.
	 * @generated
	 */
	Tag createTag();

	/**
	 * Returns a new object of class '<em>Trait</em>'.
	 * @generated
	 */
	Trait createTrait();

	/**
	 * Returns a new object of class '<em>Element</em>'.
	 * @generated
	 */
	Element createElement();

	/**
	 * Returns a new object of class '<em>Component</em>'.
	 * @generated
	 */
	Component createComponent();

	/**
	 * Returns a new object of class '<em>ElementComponentBinding</em>'.
	 * @generated
	 */
	ElementComponentBinding createElementComponentBinding();

	/**
	 * Returns a new object of class '<em>ComponentElementBinding</em>'.
	 * @generated
	 */
	ComponentElementBinding createComponentElementBinding();

	/**
	 * Returns a new object of class '<em>ComponentComponentBinding</em>'.
	 * @generated
	 */
	ComponentComponentBinding createComponentComponentBinding();

	/**
	 * Returns a new object of class '<em>ElementElementBinding</em>'.
	 * @generated
	 */
	ElementElementBinding createElementElementBinding();

	/**
	 * Returns the package supported by this factory.
	 * @generated
	 */
	ENTMMPackage getENTMMPackage();

} // ENTMMFactory
