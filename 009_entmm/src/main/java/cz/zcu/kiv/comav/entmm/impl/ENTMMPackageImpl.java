package cz.zcu.kiv.comav.entmm.impl;

import cz.zcu.kiv.comav.entmm.Arity;
import cz.zcu.kiv.comav.entmm.Binding;
import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.entmm.ComponentComponentBinding;
import cz.zcu.kiv.comav.entmm.ComponentElementBinding;
import cz.zcu.kiv.comav.entmm.ComponentModel;
import cz.zcu.kiv.comav.entmm.ComponentType;
import cz.zcu.kiv.comav.entmm.Construct;
import cz.zcu.kiv.comav.entmm.ENTClassification;
import cz.zcu.kiv.comav.entmm.ENTMMFactory;
import cz.zcu.kiv.comav.entmm.ENTMMPackage;
import cz.zcu.kiv.comav.entmm.Element;
import cz.zcu.kiv.comav.entmm.ElementComponentBinding;
import cz.zcu.kiv.comav.entmm.ElementElementBinding;
import cz.zcu.kiv.comav.entmm.Granularity;
import cz.zcu.kiv.comav.entmm.Kind;
import cz.zcu.kiv.comav.entmm.Lifecycle;
import cz.zcu.kiv.comav.entmm.Nature;
import cz.zcu.kiv.comav.entmm.Presence;
import cz.zcu.kiv.comav.entmm.Role;
import cz.zcu.kiv.comav.entmm.Tag;
import cz.zcu.kiv.comav.entmm.TagDefinition;
import cz.zcu.kiv.comav.entmm.Trait;
import cz.zcu.kiv.comav.entmm.TraitDefinition;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ENTMMPackageImpl extends EPackageImpl implements ENTMMPackage
{
	private EClass componentModelEClass = null;

	private EClass componentTypeEClass = null;

	private EClass tagDefinitionEClass = null;

	private EClass traitDefinitionEClass = null;

	private EClass entClassificationEClass = null;

	private EClass tagEClass = null;

	private EClass traitEClass = null;

	private EClass elementEClass = null;

	private EClass componentEClass = null;

	private EClass bindingEClass = null;

	private EClass elementComponentBindingEClass = null;

	private EClass componentElementBindingEClass = null;

	private EClass componentComponentBindingEClass = null;

	private EClass elementElementBindingEClass = null;

	private EEnum natureEEnum = null;

	private EEnum kindEEnum = null;

	private EEnum roleEEnum = null;

	private EEnum granularityEEnum = null;

	private EEnum arityEEnum = null;

	private EEnum constructEEnum = null;

	private EEnum presenceEEnum = null;

	private EEnum lifecycleEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private ENTMMPackageImpl()
	{
		super("http:///ENTMM.ecore", ENTMMFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	private static final boolean IS_GENERATE_INSTANCE_CLASS = IS_GENERATED_INSTANCE_CLASS;

	/**
	 * <!-- begin-user-doc -->
	 * This method is used to initialize {@link ENTMMPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- end-user-doc -->
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static ENTMMPackage init()
	{
		if(isInited) return (ENTMMPackage)EPackage.Registry.INSTANCE.getEPackage("http:///ENTMM.ecore");

		// Create package meta-data objects
		ENTMMPackageImpl theENTMMPackage = (ENTMMPackageImpl)(EPackage.Registry.INSTANCE.get("http:///ENTMM.ecore") instanceof ENTMMPackageImpl ? EPackage.Registry.INSTANCE.get("http:///ENTMM.ecore") : new ENTMMPackageImpl());

		// Initialize created meta-data
		isInited = true;
		theENTMMPackage.createPackageContents();
		theENTMMPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theENTMMPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///ENTMM.ecore", theENTMMPackage);
		return theENTMMPackage;
	}

	public EClass getComponentModel()
	{
		return componentModelEClass;
	}

	public EAttribute getComponentModel_Name()
	{
		return (EAttribute)componentModelEClass.getEStructuralFeatures().get(0);
	}

	public EReference getComponentModel_ComponentSet()
	{
		return (EReference)componentModelEClass.getEStructuralFeatures().get(1);
	}

	public EReference getComponentModel_TagSet()
	{
		return (EReference)componentModelEClass.getEStructuralFeatures().get(2);
	}

	public EReference getComponentModel_TraitSet()
	{
		return (EReference)componentModelEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getComponentModel_Note()
	{
		return (EAttribute)componentModelEClass.getEStructuralFeatures().get(4);
	}

	public EClass getComponentType()
	{
		return componentTypeEClass;
	}

	public EAttribute getComponentType_Ctname()
	{
		return (EAttribute)componentTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getComponentType_TagSet()
	{
		return (EReference)componentTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getComponentType_TraitSet()
	{
		return (EReference)componentTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getComponentType_Note()
	{
		return (EAttribute)componentTypeEClass.getEStructuralFeatures().get(3);
	}

	public EClass getTagDefinition()
	{
		return tagDefinitionEClass;
	}

	public EAttribute getTagDefinition_Name()
	{
		return (EAttribute)tagDefinitionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTagDefinition_Values()
	{
		return (EAttribute)tagDefinitionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTagDefinition_Default()
	{
		return (EAttribute)tagDefinitionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTagDefinition_Metatype()
	{
		return (EAttribute)tagDefinitionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTagDefinition_Note()
	{
		return (EAttribute)tagDefinitionEClass.getEStructuralFeatures().get(4);
	}

	public EClass getTraitDefinition()
	{
		return traitDefinitionEClass;
	}

	public EAttribute getTraitDefinition_Name()
	{
		return (EAttribute)traitDefinitionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTraitDefinition_Metatype()
	{
		return (EAttribute)traitDefinitionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTraitDefinition_TraitClassifier()
	{
		return (EReference)traitDefinitionEClass.getEStructuralFeatures().get(2);
	}

	public EReference getTraitDefinition_TagSet()
	{
		return (EReference)traitDefinitionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTraitDefinition_Note()
	{
		return (EAttribute)traitDefinitionEClass.getEStructuralFeatures().get(4);
	}

	public EClass getENTClassification()
	{
		return entClassificationEClass;
	}

	public EAttribute getENTClassification_Nature()
	{
		return (EAttribute)entClassificationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getENTClassification_Kind()
	{
		return (EAttribute)entClassificationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getENTClassification_Role()
	{
		return (EAttribute)entClassificationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getENTClassification_Granularity()
	{
		return (EAttribute)entClassificationEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getENTClassification_Arity()
	{
		return (EAttribute)entClassificationEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getENTClassification_Construct()
	{
		return (EAttribute)entClassificationEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getENTClassification_Presence()
	{
		return (EAttribute)entClassificationEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getENTClassification_Lifecycle()
	{
		return (EAttribute)entClassificationEClass.getEStructuralFeatures().get(7);
	}

	public EClass getTag()
	{
		return tagEClass;
	}

	public EReference getTag_Def()
	{
		return (EReference)tagEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTag_Value()
	{
		return (EAttribute)tagEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTrait()
	{
		return traitEClass;
	}

	public EReference getTrait_Def()
	{
		return (EReference)traitEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTrait_ElementSet()
	{
		return (EReference)traitEClass.getEStructuralFeatures().get(1);
	}

	public EClass getElement()
	{
		return elementEClass;
	}

	public EAttribute getElement_Name()
	{
		return (EAttribute)elementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getElement_Type()
	{
		return (EAttribute)elementEClass.getEStructuralFeatures().get(1);
	}

	public EReference getElement_Tagset()
	{
		return (EReference)elementEClass.getEStructuralFeatures().get(2);
	}

	public EClass getComponent()
	{
		return componentEClass;
	}

	public EAttribute getComponent_Name()
	{
		return (EAttribute)componentEClass.getEStructuralFeatures().get(0);
	}

	public EReference getComponent_Def()
	{
		return (EReference)componentEClass.getEStructuralFeatures().get(1);
	}

	public EReference getComponent_TagSet()
	{
		return (EReference)componentEClass.getEStructuralFeatures().get(2);
	}

	public EReference getComponent_TraitSet()
	{
		return (EReference)componentEClass.getEStructuralFeatures().get(3);
	}

	public EReference getComponent_Bindings()
	{
		return (EReference)componentEClass.getEStructuralFeatures().get(4);
	}

	public EReference getComponent_ComponentSet()
	{
		return (EReference)componentEClass.getEStructuralFeatures().get(5);
	}

	public EClass getBinding()
	{
		return bindingEClass;
	}

	public EAttribute getBinding_Provided()
	{
		return (EAttribute)bindingEClass.getEStructuralFeatures().get(0);
	}

	public EClass getElementComponentBinding()
	{
		return elementComponentBindingEClass;
	}

	public EReference getElementComponentBinding_Local()
	{
		return (EReference)elementComponentBindingEClass.getEStructuralFeatures().get(0);
	}

	public EReference getElementComponentBinding_Alien()
	{
		return (EReference)elementComponentBindingEClass.getEStructuralFeatures().get(1);
	}

	public EClass getComponentElementBinding()
	{
		return componentElementBindingEClass;
	}

	public EReference getComponentElementBinding_Local()
	{
		return (EReference)componentElementBindingEClass.getEStructuralFeatures().get(0);
	}

	public EReference getComponentElementBinding_Alien()
	{
		return (EReference)componentElementBindingEClass.getEStructuralFeatures().get(1);
	}

	public EClass getComponentComponentBinding()
	{
		return componentComponentBindingEClass;
	}

	public EReference getComponentComponentBinding_Local()
	{
		return (EReference)componentComponentBindingEClass.getEStructuralFeatures().get(0);
	}

	public EReference getComponentComponentBinding_Alien()
	{
		return (EReference)componentComponentBindingEClass.getEStructuralFeatures().get(1);
	}

	public EClass getElementElementBinding()
	{
		return elementElementBindingEClass;
	}

	public EReference getElementElementBinding_Local()
	{
		return (EReference)elementElementBindingEClass.getEStructuralFeatures().get(0);
	}

	public EReference getElementElementBinding_Alien()
	{
		return (EReference)elementElementBindingEClass.getEStructuralFeatures().get(1);
	}

	public EEnum getNature()
	{
		return natureEEnum;
	}

	public EEnum getKind()
	{
		return kindEEnum;
	}

	public EEnum getRole()
	{
		return roleEEnum;
	}

	public EEnum getGranularity()
	{
		return granularityEEnum;
	}

	public EEnum getArity()
	{
		return arityEEnum;
	}

	public EEnum getConstruct()
	{
		return constructEEnum;
	}

	public EEnum getPresence()
	{
		return presenceEEnum;
	}

	public EEnum getLifecycle()
	{
		return lifecycleEEnum;
	}

	public ENTMMFactory getENTMMFactory()
	{
		return (ENTMMFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * <!-- begin-user-doc -->
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents()
	{
		if(isCreated) return;
		isCreated = true;

		// Create classes and their features
		componentModelEClass = createEClass(0);
		createEAttribute(componentModelEClass, 0);
		createEReference(componentModelEClass, 1);
		createEReference(componentModelEClass, 2);
		createEReference(componentModelEClass, 3);
		createEAttribute(componentModelEClass, 4);

		componentTypeEClass = createEClass(1);
		createEAttribute(componentTypeEClass, 0);
		createEReference(componentTypeEClass, 1);
		createEReference(componentTypeEClass, 2);
		createEAttribute(componentTypeEClass, 3);

		tagDefinitionEClass = createEClass(2);
		createEAttribute(tagDefinitionEClass, 0);
		createEAttribute(tagDefinitionEClass, 1);
		createEAttribute(tagDefinitionEClass, 2);
		createEAttribute(tagDefinitionEClass, 3);
		createEAttribute(tagDefinitionEClass, 4);

		traitDefinitionEClass = createEClass(3);
		createEAttribute(traitDefinitionEClass, 0);
		createEAttribute(traitDefinitionEClass, 1);
		createEReference(traitDefinitionEClass, 2);
		createEReference(traitDefinitionEClass, 3);
		createEAttribute(traitDefinitionEClass, 4);

		entClassificationEClass = createEClass(4);
		createEAttribute(entClassificationEClass, 0);
		createEAttribute(entClassificationEClass, 1);
		createEAttribute(entClassificationEClass, 2);
		createEAttribute(entClassificationEClass, 3);
		createEAttribute(entClassificationEClass, 4);
		createEAttribute(entClassificationEClass, 5);
		createEAttribute(entClassificationEClass, 6);
		createEAttribute(entClassificationEClass, 7);

		tagEClass = createEClass(5);
		createEReference(tagEClass, 0);
		createEAttribute(tagEClass, 1);

		traitEClass = createEClass(6);
		createEReference(traitEClass, 0);
		createEReference(traitEClass, 1);

		elementEClass = createEClass(7);
		createEAttribute(elementEClass, 0);
		createEAttribute(elementEClass, 1);
		createEReference(elementEClass, 2);

		componentEClass = createEClass(8);
		createEAttribute(componentEClass, 0);
		createEReference(componentEClass, 1);
		createEReference(componentEClass, 2);
		createEReference(componentEClass, 3);
		createEReference(componentEClass, 4);
		createEReference(componentEClass, 5);

		bindingEClass = createEClass(9);
		createEAttribute(bindingEClass, 0);

		// Feature ids of the binding subclasses follow the inherited "provided" attribute
		elementComponentBindingEClass = createEClass(10);
		createEReference(elementComponentBindingEClass, 1);
		createEReference(elementComponentBindingEClass, 2);

		componentElementBindingEClass = createEClass(11);
		createEReference(componentElementBindingEClass, 1);
		createEReference(componentElementBindingEClass, 2);

		componentComponentBindingEClass = createEClass(12);
		createEReference(componentComponentBindingEClass, 1);
		createEReference(componentComponentBindingEClass, 2);

		elementElementBindingEClass = createEClass(13);
		createEReference(elementElementBindingEClass, 1);
		createEReference(elementElementBindingEClass, 2);

		// Create enums
		natureEEnum = createEEnum(14);
		kindEEnum = createEEnum(15);
		roleEEnum = createEEnum(16);
		granularityEEnum = createEEnum(17);
		arityEEnum = createEEnum(18);
		constructEEnum = createEEnum(19);
		presenceEEnum = createEEnum(20);
		lifecycleEEnum = createEEnum(21);
	}

	private boolean isInitialized = false;

	/**
	 * <!-- begin-user-doc -->
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents()
	{
		if(isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("entmm");
		setNsPrefix("entmm");
		setNsURI("http:///ENTMM.ecore");

		// Add supertypes to classes
		elementComponentBindingEClass.getESuperTypes().add(this.getBinding());
		componentElementBindingEClass.getESuperTypes().add(this.getBinding());
		componentComponentBindingEClass.getESuperTypes().add(this.getBinding());
		elementElementBindingEClass.getESuperTypes().add(this.getBinding());

		// Initialize classes and features; add operations and parameters
		initEClass(componentModelEClass, ComponentModel.class, "ComponentModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATE_INSTANCE_CLASS);
		initEAttribute(getComponentModel_Name(), ecorePackage.getEString(), "name", null, 1, 1, ComponentModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getComponentModel_ComponentSet(), this.getComponentType(), null, "componentSet", null, 1, -1, ComponentModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getComponentModel_TagSet(), this.getTagDefinition(), null, "tagSet", null, 0, -1, ComponentModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getComponentModel_TraitSet(), this.getTraitDefinition(), null, "traitSet", null, 1, -1, ComponentModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getComponentModel_Note(), ecorePackage.getEString(), "note", null, 0, 1, ComponentModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(componentTypeEClass, ComponentType.class, "ComponentType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATE_INSTANCE_CLASS);
		initEAttribute(getComponentType_Ctname(), ecorePackage.getEString(), "ctname", null, 1, 1, ComponentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getComponentType_TagSet(), this.getTagDefinition(), null, "tagSet", null, 0, -1, ComponentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, !IS_ORDERED);
		initEReference(getComponentType_TraitSet(), this.getTraitDefinition(), null, "traitSet", null, 1, -1, ComponentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, !IS_ORDERED);
		initEAttribute(getComponentType_Note(), ecorePackage.getEString(), "note", null, 0, 1, ComponentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tagDefinitionEClass, TagDefinition.class, "TagDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATE_INSTANCE_CLASS);
		initEAttribute(getTagDefinition_Name(), ecorePackage.getEString(), "name", null, 1, 1, TagDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTagDefinition_Values(), ecorePackage.getEString(), "values", null, 1, -1, TagDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTagDefinition_Default(), ecorePackage.getEString(), "default", null, 1, 1, TagDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTagDefinition_Metatype(), ecorePackage.getEString(), "metatype", null, 1, 1, TagDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTagDefinition_Note(), ecorePackage.getEString(), "note", null, 0, 1, TagDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(traitDefinitionEClass, TraitDefinition.class, "TraitDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATE_INSTANCE_CLASS);
		initEAttribute(getTraitDefinition_Name(), ecorePackage.getEString(), "name", null, 1, 1, TraitDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTraitDefinition_Metatype(), ecorePackage.getEString(), "metatype", null, 1, 1, TraitDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getTraitDefinition_TraitClassifier(), this.getENTClassification(), null, "traitClassifier", null, 1, 1, TraitDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getTraitDefinition_TagSet(), this.getTagDefinition(), null, "tagSet", null, 0, -1, TraitDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTraitDefinition_Note(), ecorePackage.getEString(), "note", null, 0, 1, TraitDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(entClassificationEClass, ENTClassification.class, "ENTClassification", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATE_INSTANCE_CLASS);
		initEAttribute(getENTClassification_Nature(), this.getNature(), "nature", null, 1, 1, ENTClassification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getENTClassification_Kind(), this.getKind(), "kind", null, 1, 1, ENTClassification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getENTClassification_Role(), this.getRole(), "role", null, 1, 1, ENTClassification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getENTClassification_Granularity(), this.getGranularity(), "granularity", null, 1, 1, ENTClassification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getENTClassification_Arity(), this.getArity(), "arity", null, 1, 1, ENTClassification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getENTClassification_Construct(), this.getConstruct(), "construct", null, 1, 1, ENTClassification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getENTClassification_Presence(), this.getPresence(), "presence", null, 1, 1, ENTClassification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getENTClassification_Lifecycle(), this.getLifecycle(), "lifecycle", null, 1, -1, ENTClassification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(tagEClass, Tag.class, "Tag", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATE_INSTANCE_CLASS);
		initEReference(getTag_Def(), this.getTagDefinition(), null, "def", null, 1, 1, Tag.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTag_Value(), ecorePackage.getEString(), "value", null, 1, 1, Tag.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(traitEClass, Trait.class, "Trait", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATE_INSTANCE_CLASS);
		initEReference(getTrait_Def(), this.getTraitDefinition(), null, "def", null, 1, 1, Trait.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, !IS_ORDERED);
		initEReference(getTrait_ElementSet(), this.getElement(), null, "elementSet", null, 0, -1, Trait.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, !IS_ORDERED);

		initEClass(elementEClass, Element.class, "Element", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATE_INSTANCE_CLASS);
		initEAttribute(getElement_Name(), ecorePackage.getEString(), "name", null, 1, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		EGenericType g1 = createEGenericType(ecorePackage.getEJavaClass());
		EGenericType g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEAttribute(getElement_Type(), g1, "type", null, 1, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getElement_Tagset(), this.getTag(), null, "tagset", null, 0, -1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(componentEClass, Component.class, "Component", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATE_INSTANCE_CLASS);
		initEAttribute(getComponent_Name(), ecorePackage.getEString(), "name", null, 1, 1, Component.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getComponent_Def(), this.getComponentType(), null, "def", null, 1, 1, Component.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, !IS_ORDERED);
		initEReference(getComponent_TagSet(), this.getTag(), null, "tagSet", null, 0, -1, Component.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getComponent_TraitSet(), this.getTrait(), null, "traitSet", null, 0, -1, Component.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getComponent_Bindings(), this.getBinding(), null, "bindings", null, 0, -1, Component.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getComponent_ComponentSet(), this.getComponent(), null, "componentSet", null, 0, -1, Component.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(bindingEClass, Binding.class, "Binding", IS_ABSTRACT, IS_INTERFACE, IS_GENERATE_INSTANCE_CLASS);
		initEAttribute(getBinding_Provided(), ecorePackage.getEBoolean(), "provided", null, 1, 1, Binding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(elementComponentBindingEClass, ElementComponentBinding.class, "ElementComponentBinding", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATE_INSTANCE_CLASS);
		initEReference(getElementComponentBinding_Local(), this.getElement(), null, "local", null, 0, 1, ElementComponentBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getElementComponentBinding_Alien(), this.getComponent(), null, "alien", null, 0, 1, ElementComponentBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(componentElementBindingEClass, ComponentElementBinding.class, "ComponentElementBinding", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATE_INSTANCE_CLASS);
		initEReference(getComponentElementBinding_Local(), this.getComponent(), null, "local", null, 0, 1, ComponentElementBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getComponentElementBinding_Alien(), this.getElement(), null, "alien", null, 0, 1, ComponentElementBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(componentComponentBindingEClass, ComponentComponentBinding.class, "ComponentComponentBinding", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATE_INSTANCE_CLASS);
		initEReference(getComponentComponentBinding_Local(), this.getComponent(), null, "local", null, 0, 1, ComponentComponentBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getComponentComponentBinding_Alien(), this.getComponent(), null, "alien", null, 0, 1, ComponentComponentBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(elementElementBindingEClass, ElementElementBinding.class, "ElementElementBinding", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATE_INSTANCE_CLASS);
		initEReference(getElementElementBinding_Local(), this.getElement(), null, "local", null, 0, 1, ElementElementBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getElementElementBinding_Alien(), this.getElement(), null, "alien", null, 0, 1, ElementElementBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(natureEEnum, Nature.class, "Nature");
		addEEnumLiteral(natureEEnum, Nature.SYNTAX);
		addEEnumLiteral(natureEEnum, Nature.SEMANTICS);
		addEEnumLiteral(natureEEnum, Nature.NONFUNCTIONAL);

		initEEnum(kindEEnum, Kind.class, "Kind");
		addEEnumLiteral(kindEEnum, Kind.OPERATIONAL);
		addEEnumLiteral(kindEEnum, Kind.DATA);

		initEEnum(roleEEnum, Role.class, "Role");
		addEEnumLiteral(roleEEnum, Role.PROVIDED);
		addEEnumLiteral(roleEEnum, Role.REQUIRED);
		addEEnumLiteral(roleEEnum, Role.NEUTRAL);
		addEEnumLiteral(roleEEnum, Role.PROVIDED_AND_REQUIRED);

		initEEnum(granularityEEnum, Granularity.class, "Granularity");
		addEEnumLiteral(granularityEEnum, Granularity.ITEM);
		addEEnumLiteral(granularityEEnum, Granularity.STRUCTURE);
		addEEnumLiteral(granularityEEnum, Granularity.COMPOUND);

		initEEnum(arityEEnum, Arity.class, "Arity");
		addEEnumLiteral(arityEEnum, Arity.SINGLE);
		addEEnumLiteral(arityEEnum, Arity.MULTIPLE);

		initEEnum(constructEEnum, Construct.class, "Construct");
		addEEnumLiteral(constructEEnum, Construct.CONSTANT);
		addEEnumLiteral(constructEEnum, Construct.INSTANCE);
		addEEnumLiteral(constructEEnum, Construct.TYPE);

		initEEnum(presenceEEnum, Presence.class, "Presence");
		addEEnumLiteral(presenceEEnum, Presence.MANDATORY);
		addEEnumLiteral(presenceEEnum, Presence.PERMANENT);
		addEEnumLiteral(presenceEEnum, Presence.OPTIONAL);

		initEEnum(lifecycleEEnum, Lifecycle.class, "Lifecycle");
		addEEnumLiteral(lifecycleEEnum, Lifecycle.DEVELOPMENT);
		addEEnumLiteral(lifecycleEEnum, Lifecycle.ASSEMBLY);
		addEEnumLiteral(lifecycleEEnum, Lifecycle.DEPLOYMENT);
		addEEnumLiteral(lifecycleEEnum, Lifecycle.SETUP);
		addEEnumLiteral(lifecycleEEnum, Lifecycle.RUNTIME);

		// Create resource
		createResource("http:///ENTMM.ecore");

		// Create annotations
		// gmf
		createGmfAnnotations();
		// gmf.diagram
		createGmf_1Annotations();
		// gmf.node
		createGmf_2Annotations();
		// gmf.link
		createGmf_3Annotations();
	}

	/**
	 * Initializes the annotations for <b>gmf</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createGmfAnnotations()
	{
		String source = "gmf";	
		addAnnotation
		  (this, 
		   source, 
		   new String[] 
		   {
		   });
	}

	/**
	 * Initializes the annotations for <b>gmf.diagram</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createGmf_1Annotations()
	{
		String source = "gmf.diagram";	
		addAnnotation
		  (componentModelEClass, 
		   source, 
		   new String[] 
		   {
		   });
	}

	/**
	 * Initializes the annotations for <b>gmf.node</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createGmf_2Annotations()
	{
		String source = "gmf.node";		
		addAnnotation
		  (componentTypeEClass, 
		   source, 
		   new String[] 
		   {
			 "label",
			 "ctname"
		   });		
		addAnnotation
		  (tagDefinitionEClass, 
		   source, 
		   new String[] 
		   {
			 "label",
			 "name"
		   });		
		addAnnotation
		  (traitDefinitionEClass, 
		   source, 
		   new String[] 
		   {
			 "label", 
			 "name",
		   });
	}

	/**
	 * Initializes the annotations for <b>gmf.link</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createGmf_3Annotations()
	{
		String source = "gmf.link";
		
		addAnnotation
		  (getComponentType_TagSet(), 
		   source, 
		   new String[] 
		   {
			 "target.decoration",
			 "arrow",
			 "style",
			 "dash",
			 "tool.name",
			 "CT tag"
		   });		
		addAnnotation
		  (getComponentType_TraitSet(), 
		   source, 
		   new String[] 
		   {
			 "target.decoration",
			 "arrow",
			 "style",
			 "solid",
			 "tool.name",
			 "Trait connection" 
		   });
		addAnnotation
		  (getTraitDefinition_TagSet(), 
		   source, 
		   new String[] 
		   {
			 "target.decoration",
			 "arrow",
			 "style",
			 "dash",
			 "tool.name",
			 "Trait tag"
		   });		 
	}

} //ENTMMPackageImpl
