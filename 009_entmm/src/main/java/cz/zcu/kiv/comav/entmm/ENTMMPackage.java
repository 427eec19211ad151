package cz.zcu.kiv.comav.entmm;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the ENT meta-model. It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * The ids below follow the order in which {@link cz.zcu.kiv.comav.entmm.impl.ENTMMPackageImpl} creates the
 * classifiers and features.
 * <!-- end-user-doc -->
 * @see cz.zcu.kiv.comav.entmm.ENTMMFactory
 * @model kind="package"
 * @generated
 */
public interface ENTMMPackage extends EPackage {
	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http:///ENTMM.ecore";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	ENTMMPackage eINSTANCE = cz.zcu.kiv.comav.entmm.impl.ENTMMPackageImpl.init();

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.ComponentModel <em>ComponentModel</em>}' class.
	 * @generated
	 */
	int COMPONENT_MODEL = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	int COMPONENT_MODEL__NAME = 0;

	/**
	 * The feature id for the '<em><b>ComponentSet</b></em>' reference.
	 * @generated
	 */
	int COMPONENT_MODEL__COMPONENT_SET = 1;

	/**
	 * The feature id for the '<em><b>TagSet</b></em>' reference.
	 * @generated
	 */
	int COMPONENT_MODEL__TAG_SET = 2;

	/**
	 * The feature id for the '<em><b>TraitSet</b></em>' reference.
	 * @generated
	 */
	int COMPONENT_MODEL__TRAIT_SET = 3;

	/**
	 * The feature id for the '<em><b>Note</b></em>' attribute.
	 * @generated
	 */
	int COMPONENT_MODEL__NOTE = 4;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.ComponentType <em>ComponentType</em>}' class.
	 * @generated
	 */
	int COMPONENT_TYPE = 1;

	/**
	 * The feature id for the '<em><b>Ctname</b></em>' attribute.
	 * @generated
	 */
	int COMPONENT_TYPE__CTNAME = 0;

	/**
	 * The feature id for the '<em><b>TagSet</b></em>' reference.
	 * @generated
	 */
	int COMPONENT_TYPE__TAG_SET = 1;

	/**
	 * The feature id for the '<em><b>TraitSet</b></em>' reference.
	 * @generated
	 */
	int COMPONENT_TYPE__TRAIT_SET = 2;

	/**
	 * The feature id for the '<em><b>Note</b></em>' attribute.
	 * @generated
	 */
	int COMPONENT_TYPE__NOTE = 3;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.TagDefinition <em>TagDefinition</em>}' class.
	 * @generated
	 */
	int TAG_DEFINITION = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	int TAG_DEFINITION__NAME = 0;

	/**
	 * The feature id for the '<em><b>Values</b></em>' attribute.
	 * @generated
	 */
	int TAG_DEFINITION__VALUES = 1;

	/**
	 * The feature id for the '<em><b>Default</b></em>' attribute.
	 * @generated
	 */
	int TAG_DEFINITION__DEFAULT = 2;

	/**
	 * The feature id for the '<em><b>Metatype</b></em>' attribute.
	 * @generated
	 */
	int TAG_DEFINITION__METATYPE = 3;

	/**
	 * The feature id for the '<em><b>Note</b></em>' attribute.
	 * @generated
	 */
	int TAG_DEFINITION__NOTE = 4;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.TraitDefinition <em>TraitDefinition</em>}' class.
	 * @generated
	 */
	int TRAIT_DEFINITION = 3;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	int TRAIT_DEFINITION__NAME = 0;

	/**
	 * The feature id for the '<em><b>Metatype</b></em>' attribute.
	 * @generated
	 */
	int TRAIT_DEFINITION__METATYPE = 1;

	/**
	 * The feature id for the '<em><b>TraitClassifier</b></em>' reference.
	 * @generated
	 */
	int TRAIT_DEFINITION__TRAIT_CLASSIFIER = 2;

	/**
	 * The feature id for the '<em><b>TagSet</b></em>' reference.
	 * @generated
	 */
	int TRAIT_DEFINITION__TAG_SET = 3;

	/**
	 * The feature id for the '<em><b>Note</b></em>' attribute.
	 * @generated
	 */
	int TRAIT_DEFINITION__NOTE = 4;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.ENTClassification <em>ENTClassification</em>}' class.
	 * @generated
	 */
	int ENT_CLASSIFICATION = 4;

	/**
	 * The feature id for the '<em><b>Nature</b></em>' attribute.
	 * @generated
	 */
	int ENT_CLASSIFICATION__NATURE = 0;

	/**
	 * The feature id for the '<em><b>Kind</b></em>' attribute.
	 * @generated
	 */
	int ENT_CLASSIFICATION__KIND = 1;

	/**
	 * The feature id for the '<em><b>Role</b></em>' attribute.
	 * @generated
	 */
	int ENT_CLASSIFICATION__ROLE = 2;

	/**
	 * The feature id for the '<em><b>Granularity</b></em>' attribute.
	 * @generated
	 */
	int ENT_CLASSIFICATION__GRANULARITY = 3;

	/**
	 * The feature id for the '<em><b>Arity</b></em>' attribute.
	 * @generated
	 */
	int ENT_CLASSIFICATION__ARITY = 4;

	/**
	 * The feature id for the '<em><b>Construct</b></em>' attribute.
	 * @generated
	 */
	int ENT_CLASSIFICATION__CONSTRUCT = 5;

	/**
	 * The feature id for the '<em><b>Presence</b></em>' attribute.
	 * @generated
	 */
	int ENT_CLASSIFICATION__PRESENCE = 6;

	/**
	 * The feature id for the '<em><b>Lifecycle</b></em>' attribute.
	 * @generated
	 */
	int ENT_CLASSIFICATION__LIFECYCLE = 7;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.Tag <em>Tag</em>}' class.
	 * @generated
	 */
	int TAG = 5;

	/**
	 * The feature id for the '<em><b>Def</b></em>' reference.
	 * @generated
	 */
	int TAG__DEF = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * @generated
	 */
	int TAG__VALUE = 1;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.Trait <em>Trait</em>}' class.
	 * @generated
	 */
	int TRAIT = 6;

	/**
	 * The feature id for the '<em><b>Def</b></em>' reference.
	 * @generated
	 */
	int TRAIT__DEF = 0;

	/**
	 * The feature id for the '<em><b>ElementSet</b></em>' reference.
	 * @generated
	 */
	int TRAIT__ELEMENT_SET = 1;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.Element <em>Element</em>}' class.
	 * @generated
	 */
	int ELEMENT = 7;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	int ELEMENT__NAME = 0;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	int ELEMENT__TYPE = 1;

	/**
	 * The feature id for the '<em><b>Tagset</b></em>' reference.
	 * @generated
	 */
	int ELEMENT__TAGSET = 2;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.Component <em>Component</em>}' class.
	 * @generated
	 */
	int COMPONENT = 8;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	int COMPONENT__NAME = 0;

	/**
	 * The feature id for the '<em><b>Def</b></em>' reference.
	 * @generated
	 */
	int COMPONENT__DEF = 1;

	/**
	 * The feature id for the '<em><b>TagSet</b></em>' reference.
	 * @generated
	 */
	int COMPONENT__TAG_SET = 2;

	/**
	 * The feature id for the '<em><b>TraitSet</b></em>' reference.
	 * @generated
	 */
	int COMPONENT__TRAIT_SET = 3;

	/**
	 * The feature id for the '<em><b>Bindings</b></em>' reference.
	 * @generated
	 */
	int COMPONENT__BINDINGS = 4;

	/**
	 * The feature id for the '<em><b>ComponentSet</b></em>' reference.
	 * @generated
	 */
	int COMPONENT__COMPONENT_SET = 5;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.Binding <em>Binding</em>}' class.
	 * @generated
	 */
	int BINDING = 9;

	/**
	 * The feature id for the '<em><b>Provided</b></em>' attribute.
	 * @generated
	 */
	int BINDING__PROVIDED = 0;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.ElementComponentBinding <em>ElementComponentBinding</em>}' class.
	 * @generated
	 */
	int ELEMENT_COMPONENT_BINDING = 10;

	/**
	 * The feature id for the inherited '<em><b>Provided</b></em>' attribute.
	 * @generated
	 */
	int ELEMENT_COMPONENT_BINDING__PROVIDED = 0;

	/**
	 * The feature id for the '<em><b>Local</b></em>' reference.
	 * @generated
	 */
	int ELEMENT_COMPONENT_BINDING__LOCAL = 1;

	/**
	 * The feature id for the '<em><b>Alien</b></em>' reference.
	 * @generated
	 */
	int ELEMENT_COMPONENT_BINDING__ALIEN = 2;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.ComponentElementBinding <em>ComponentElementBinding</em>}' class.
	 * @generated
	 */
	int COMPONENT_ELEMENT_BINDING = 11;

	/**
	 * The feature id for the inherited '<em><b>Provided</b></em>' attribute.
	 * @generated
	 */
	int COMPONENT_ELEMENT_BINDING__PROVIDED = 0;

	/**
	 * The feature id for the '<em><b>Local</b></em>' reference.
	 * @generated
	 */
	int COMPONENT_ELEMENT_BINDING__LOCAL = 1;

	/**
	 * The feature id for the '<em><b>Alien</b></em>' reference.
	 * @generated
	 */
	int COMPONENT_ELEMENT_BINDING__ALIEN = 2;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.ComponentComponentBinding <em>ComponentComponentBinding</em>}' class.
	 * @generated
	 */
	int COMPONENT_COMPONENT_BINDING = 12;

	/**
	 * The feature id for the inherited '<em><b>Provided</b></em>' attribute.
	 * @generated
	 */
	int COMPONENT_COMPONENT_BINDING__PROVIDED = 0;

	/**
	 * The feature id for the '<em><b>Local</b></em>' reference.
	 * @generated
	 */
	int COMPONENT_COMPONENT_BINDING__LOCAL = 1;

	/**
	 * The feature id for the '<em><b>Alien</b></em>' reference.
	 * @generated
	 */
	int COMPONENT_COMPONENT_BINDING__ALIEN = 2;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.ElementElementBinding <em>ElementElementBinding</em>}' class.
	 * @generated
	 */
	int ELEMENT_ELEMENT_BINDING = 13;

	/**
	 * The feature id for the inherited '<em><b>Provided</b></em>' attribute.
	 * @generated
	 */
	int ELEMENT_ELEMENT_BINDING__PROVIDED = 0;

	/**
	 * The feature id for the '<em><b>Local</b></em>' reference.
	 * @generated
	 */
	int ELEMENT_ELEMENT_BINDING__LOCAL = 1;

	/**
	 * The feature id for the '<em><b>Alien</b></em>' reference.
	 * @generated
	 */
	int ELEMENT_ELEMENT_BINDING__ALIEN = 2;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.Nature <em>Nature</em>}' enum.
	 * @generated
	 */
	int NATURE = 14;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.Kind <em>Kind</em>}' enum.
	 * @generated
	 */
	int KIND = 15;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.Role <em>Role</em>}' enum.
	 * @generated
	 */
	int ROLE = 16;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.Granularity <em>Granularity</em>}' enum.
	 * @generated
	 */
	int GRANULARITY = 17;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.Arity <em>Arity</em>}' enum.
	 * @generated
	 */
	int ARITY = 18;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.Construct <em>Construct</em>}' enum.
	 * @generated
	 */
	int CONSTRUCT = 19;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.Presence <em>Presence</em>}' enum.
	 * @generated
	 */
	int PRESENCE = 20;

	/**
	 * The meta object id for the '{@link cz.zcu.kiv.comav.entmm.Lifecycle <em>Lifecycle</em>}' enum.
	 * @generated
	 */
	int LIFECYCLE = 21;

	/**
	 * Returns the meta object for the class '<em>ComponentModel</em>'.
	 * @generated
	 */
	EClass getComponentModel();

	/**
	 * Returns the meta object for the attribute '<em>ComponentModel.Name</em>'.
	 * @generated
	 */
	EAttribute getComponentModel_Name();

	/**
	 * Returns the meta object for the reference '<em>ComponentModel.ComponentSet</em>'.
	 * @generated
	 */
	EReference getComponentModel_ComponentSet();

	/**
	 * Returns the meta object for the reference '<em>ComponentModel.TagSet</em>'.
	 * @generated
	 */
	EReference getComponentModel_TagSet();

	/**
	 * Returns the meta object for the reference '<em>ComponentModel.TraitSet</em>'.
	 * @generated
	 */
	EReference getComponentModel_TraitSet();

	/**
	 * Returns the meta object for the attribute '<em>ComponentModel.Note</em>'.
	 * @generated
	 */
	EAttribute getComponentModel_Note();

	/**
	 * Returns the meta object for the class '<em>ComponentType</em>'.
	 * @generated
	 */
	EClass getComponentType();

	/**
	 * Returns the meta object for the attribute '<em>ComponentType.Ctname</em>'.
	 * @generated
	 */
	EAttribute getComponentType_Ctname();

	/**
	 * Returns the meta object for the reference '<em>ComponentType.TagSet</em>'.
	 * @generated
	 */
	EReference getComponentType_TagSet();

	/**
	 * Returns the meta object for the reference '<em>ComponentType.TraitSet</em>'.
	 * @generated
	 */
	EReference getComponentType_TraitSet();

	/**
	 * Returns the meta object for the attribute '<em>ComponentType.Note</em>'.
	 * @generated
	 */
	EAttribute getComponentType_Note();

	/**
	 * Returns the meta object for the class '<em>TagDefinition</em>'.
	 * @generated
	 */
	EClass getTagDefinition();

	/**
	 * Returns the meta object for the attribute '<em>TagDefinition.Name</em>'.
	 * @generated
	 */
	EAttribute getTagDefinition_Name();

	/**
	 * Returns the meta object for the attribute '<em>TagDefinition.Values</em>'.
	 * @generated
	 */
	EAttribute getTagDefinition_Values();

	/**
	 * Returns the meta object for the attribute '<em>TagDefinition.Default</em>'.
	 * @generated
	 */
	EAttribute getTagDefinition_Default();

	/**
	 * Returns the meta object for the attribute '<em>TagDefinition.Metatype</em>'.
	 * @generated
	 */
	EAttribute getTagDefinition_Metatype();

	/**
	 * Returns the meta object for the attribute '<em>TagDefinition.Note</em>'.
	 * @generated
	 */
	EAttribute getTagDefinition_Note();

	/**
	 * Returns the meta object for the class '<em>TraitDefinition</em>'.
	 * @generated
	 */
	EClass getTraitDefinition();

	/**
	 * Returns the meta object for the attribute '<em>TraitDefinition.Name</em>'.
	 * @generated
	 */
	EAttribute getTraitDefinition_Name();

	/**
	 * Returns the meta object for the attribute '<em>TraitDefinition.Metatype</em>'.
	 * @generated
	 */
	EAttribute getTraitDefinition_Metatype();

	/**
	 * Returns the meta object for the reference '<em>TraitDefinition.TraitClassifier</em>'.
	 * @generated
	 */
	EReference getTraitDefinition_TraitClassifier();

	/**
	 * Returns the meta object for the reference '<em>TraitDefinition.TagSet</em>'.
	 * @generated
	 */
	EReference getTraitDefinition_TagSet();

	/**
	 * Returns the meta object for the attribute '<em>TraitDefinition.Note</em>'.
	 * @generated
	 */
	EAttribute getTraitDefinition_Note();

	/**
	 * Returns the meta object for the class '<em>ENTClassification</em>'.
	 * @generated
	 */
	EClass getENTClassification();

	/**
	 * Returns the meta object for the attribute '<em>ENTClassification.Nature</em>'.
	 * @generated
	 */
	EAttribute getENTClassification_Nature();

	/**
	 * Returns the meta object for the attribute '<em>ENTClassification.Kind</em>'.
	 * @generated
	 */
	EAttribute getENTClassification_Kind();

	/**
	 * Returns the meta object for the attribute '<em>ENTClassification.Role</em>'.
	 * @generated
	 */
	EAttribute getENTClassification_Role();

	/**
	 * Returns the meta object for the attribute '<em>ENTClassification.Granularity</em>'.
	 * @generated
	 */
	EAttribute getENTClassification_Granularity();

	/**
	 * Returns the meta object for the attribute '<em>ENTClassification.Arity</em>'.
	 * @generated
	 */
	EAttribute getENTClassification_Arity();

	/**
	 * Returns the meta object for the attribute '<em>ENTClassification.Construct</em>'.
	 * @generated
	 */
	EAttribute getENTClassification_Construct();

	/**
	 * Returns the meta object for the attribute '<em>ENTClassification.Presence</em>'.
	 * @generated
	 */
	EAttribute getENTClassification_Presence();

	/**
	 * Returns the meta object for the attribute '<em>ENTClassification.Lifecycle</em>'.
	 * @generated
	 */
	EAttribute getENTClassification_Lifecycle();

	/**
	 * Returns the meta object for the class '<em>Tag</em>'.
	 * @generated
	 */
	EClass getTag();

	/**
	 * Returns the meta object for the reference '<em>Tag.Def</em>'.
	 * @generated
	 */
	EReference getTag_Def();

	/**
	 * Returns the meta object for the attribute '<em>Tag.Value</em>'.
	 * @generated
	 */
	EAttribute getTag_Value();

	/**
	 * Returns the meta object for the class '<em>Trait</em>'.
	 * @generated
	 */
	EClass getTrait();

	/**
	 * Returns the meta object for the reference '<em>Trait.Def</em>'.
	 * @generated
	 */
	EReference getTrait_Def();

	/**
	 * Returns the meta object for the reference '<em>Trait.ElementSet</em>'.
	 * @generated
	 */
	EReference getTrait_ElementSet();

	/**
	 * Returns the meta object for the class '<em>Element</em>'.
	 * @generated
	 */
	EClass getElement();

	/**
	 * Returns the meta object for the attribute '<em>Element.Name</em>'.
	 * @generated
	 */
	EAttribute getElement_Name();

	/**
	 * Returns the meta object for the attribute '<em>Element.Type</em>'.
	 * @generated
	 */
	EAttribute getElement_Type();

	/**
	 * Returns the meta object for the reference '<em>Element.Tagset</em>'.
	 * @generated
	 */
	EReference getElement_Tagset();

	/**
	 * Returns the meta object for the class '<em>Component</em>'.
	 * @generated
	 */
	EClass getComponent();

	/**
	 * Returns the meta object for the attribute '<em>Component.Name</em>'.
	 * @generated
	 */
	EAttribute getComponent_Name();

	/**
	 * Returns the meta object for the reference '<em>Component.Def</em>'.
	 * @generated
	 */
	EReference getComponent_Def();

	/**
	 * Returns the meta object for the reference '<em>Component.TagSet</em>'.
	 * @generated
	 */
	EReference getComponent_TagSet();

	/**
	 * Returns the meta object for the reference '<em>Component.TraitSet</em>'.
	 * @generated
	 */
	EReference getComponent_TraitSet();

	/**
	 * Returns the meta object for the reference '<em>Component.Bindings</em>'.
	 * @generated
	 */
	EReference getComponent_Bindings();

	/**
	 * Returns the meta object for the reference '<em>Component.ComponentSet</em>'.
	 * @generated
	 */
	EReference getComponent_ComponentSet();

	/**
	 * Returns the meta object for the class '<em>Binding</em>'.
	 * @generated
	 */
	EClass getBinding();

	/**
	 * Returns the meta object for the attribute '<em>Binding.Provided</em>'.
	 * @generated
	 */
	EAttribute getBinding_Provided();

	/**
	 * Returns the meta object for the class '<em>ElementComponentBinding</em>'.
	 * @generated
	 */
	EClass getElementComponentBinding();

	/**
	 * Returns the meta object for the reference '<em>ElementComponentBinding.Local</em>'.
	 * @generated
	 */
	EReference getElementComponentBinding_Local();

	/**
	 * Returns the meta object for the reference '<em>ElementComponentBinding.Alien</em>'.
	 * @generated
	 */
	EReference getElementComponentBinding_Alien();

	/**
	 * Returns the meta object for the class '<em>ComponentElementBinding</em>'.
	 * @generated
	 */
	EClass getComponentElementBinding();

	/**
	 * Returns the meta object for the reference '<em>ComponentElementBinding.Local</em>'.
	 * @generated
	 */
	EReference getComponentElementBinding_Local();

	/**
	 * Returns the meta object for the reference '<em>ComponentElementBinding.Alien</em>'.
	 * @generated
	 */
	EReference getComponentElementBinding_Alien();

	/**
	 * Returns the meta object for the class '<em>ComponentComponentBinding</em>'.
	 * @generated
	 */
	EClass getComponentComponentBinding();

	/**
	 * Returns the meta object for the reference '<em>ComponentComponentBinding.Local</em>'.
	 * @generated
	 */
	EReference getComponentComponentBinding_Local();

	/**
	 * Returns the meta object for the reference '<em>ComponentComponentBinding.Alien</em>'.
	 * @generated
	 */
	EReference getComponentComponentBinding_Alien();

	/**
	 * Returns the meta object for the class '<em>ElementElementBinding</em>'.
	 * @generated
	 */
	EClass getElementElementBinding();

	/**
	 * Returns the meta object for the reference '<em>ElementElementBinding.Local</em>'.
	 * @generated
	 */
	EReference getElementElementBinding_Local();

	/**
	 * Returns the meta object for the reference '<em>ElementElementBinding.Alien</em>'.
	 * @generated
	 */
	EReference getElementElementBinding_Alien();

	/**
	 * Returns the meta object for the enum '<em>Nature</em>'.
	 * @generated
	 */
	EEnum getNature();

	/**
	 * Returns the meta object for the enum '<em>Kind</em>'.
	 * @generated
	 */
	EEnum getKind();

	/**
	 * Returns the meta object for the enum '<em>Role</em>'.
	 * @generated
	 */
	EEnum getRole();

	/**
	 * Returns the meta object for the enum '<em>Granularity</em>'.
	 * @generated
	 */
	EEnum getGranularity();

	/**
	 * Returns the meta object for the enum '<em>Arity</em>'.
	 * @generated
	 */
	EEnum getArity();

	/**
	 * Returns the meta object for the enum '<em>Construct</em>'.
	 * @generated
	 */
	EEnum getConstruct();

	/**
	 * Returns the meta object for the enum '<em>Presence</em>'.
	 * @generated
	 */
	EEnum getPresence();

	/**
	 * Returns the meta object for the enum '<em>Lifecycle</em>'.
	 * @generated
	 */
	EEnum getLifecycle();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @generated
	 */
	ENTMMFactory getENTMMFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent each class.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link cz.zcu.kiv.comav.entmm.ComponentModel <em>ComponentModel</em>}' class.
		 * @generated
		 */
		EClass COMPONENT_MODEL = eINSTANCE.getComponentModel();

		/**
		 * The meta object literal for the '{@link cz.zcu.kiv.comav.entmm.ComponentType <em>ComponentType</em>}' class.
		 * @generated
		 */
		EClass COMPONENT_TYPE = eINSTANCE.getComponentType();

		/**
		 * The meta object literal for the '{@link cz.zcu.kiv.comav.entmm.TagDefinition <em>TagDefinition</em>}' class.
		 * @generated
		 */
		EClass TAG_DEFINITION = eINSTANCE.getTagDefinition();

		/**
		 * The meta object literal for the '{@link cz.zcu.kiv.comav.entmm.TraitDefinition <em>TraitDefinition</em>}' class.
		 * @generated
		 */
		EClass TRAIT_DEFINITION = eINSTANCE.getTraitDefinition();

		/**
		 * The meta object literal for the '{@link cz.zcu.kiv.comav.entmm.ENTClassification <em>ENTClassification</em>}' class.
		 * @generated
		 */
		EClass ENT_CLASSIFICATION = eINSTANCE.getENTClassification();

		/**
		 * The meta object literal for the '{@link cz.zcu.kiv.comav.entmm.Tag <em>Tag</em>}' class.
		 * @generated
		 */
		EClass TAG = eINSTANCE.getTag();

		/**
		 * The meta object literal for the '{@link cz.zcu.kiv.comav.entmm.Trait <em>Trait</em>}' class.
		 * @generated
		 */
		EClass TRAIT = eINSTANCE.getTrait();

		/**
		 * The meta object literal for the '{@link cz.zcu.kiv.comav.entmm.Element <em>Element</em>}' class.
		 * @generated
		 */
		EClass ELEMENT = eINSTANCE.getElement();

		/**
		 * The meta object literal for the '{@link cz.zcu.kiv.comav.entmm.Component <em>Component</em>}' class.
		 * @generated
		 */
		EClass COMPONENT = eINSTANCE.getComponent();

		/**
		 * The meta object literal for the '{@link cz.zcu.kiv.comav.entmm.Binding <em>Binding</em>}' class.
		 * @generated
		 */
		EClass BINDING = eINSTANCE.getBinding();

		/**
		 * The meta object literal for the '{@link cz.zcu.kiv.comav.entmm.ElementComponentBinding <em>ElementComponentBinding</em>}' class.
		 * @generated
		 */
		EClass ELEMENT_COMPONENT_BINDING = eINSTANCE.getElementComponentBinding();

		/**
		 * The meta object literal for the '{@link cz.zcu.kiv.comav.entmm.ComponentElementBinding <em>ComponentElementBinding</em>}' class.
		 * @generated
		 */
		EClass COMPONENT_ELEMENT_BINDING = eINSTANCE.getComponentElementBinding();

		/**
		 * The meta object literal for the '{@link cz.zcu.kiv.comav.entmm.ComponentComponentBinding <em>ComponentComponentBinding</em>}' class.
		 * @generated
		 */
		EClass COMPONENT_COMPONENT_BINDING = eINSTANCE.getComponentComponentBinding();

		/**
		 * The meta object literal for the '{@link cz.zcu.kiv.comav.entmm.ElementElementBinding <em>ElementElementBinding</em>}' class.
		 * @generated
		 */
		EClass ELEMENT_ELEMENT_BINDING = eINSTANCE.getElementElementBinding();
	}

} // ENTMMPackage
