package cz.zcu.kiv.comav.entmm.impl;

import cz.zcu.kiv.comav.entmm.Arity;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public class ENTMMFactoryImpl extends EFactoryImpl implements ENTMMFactory {
    /**
     * Creates the default factory implementation. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    public static ENTMMFactory init() {
	try {
	    ENTMMFactory theENTMMFactory = (ENTMMFactory) EPackage.Registry.INSTANCE
		    .getEFactory("http:///ENTMM.ecore");
	    if (theENTMMFactory != null) {
		return theENTMMFactory;
	    }
	} catch (Exception exception) {
	    EcorePlugin.INSTANCE.log(exception);
	}
	return new ENTMMFactoryImpl();
    }

    /**
     * Creates an instance of the factory. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    public ENTMMFactoryImpl() {
	super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public EObject create(EClass eClass) {
	switch (eClass.getClassifierID()) {
	case ENTMMPackage.COMPONENT_MODEL:
	    return createComponentModel();
	case ENTMMPackage.COMPONENT_TYPE:
	    return createComponentType();
	case ENTMMPackage.TAG_DEFINITION:
	    return createTagDefinition();
	case ENTMMPackage.TRAIT_DEFINITION:
	    return createTraitDefinition();
	case ENTMMPackage.ENT_CLASSIFICATION:
	    return createENTClassification();
	case ENTMMPackage.TAG:
	    return createTag();
	case ENTMMPackage.TRAIT:
	    return createTrait();
	case ENTMMPackage.ELEMENT:
	    return createElement();
	case ENTMMPackage.COMPONENT:
	    return createComponent();
	case ENTMMPackage.ELEMENT_COMPONENT_BINDING:
	    return createElementComponentBinding();
	case ENTMMPackage.COMPONENT_ELEMENT_BINDING:
	    return createComponentElementBinding();
	case ENTMMPackage.COMPONENT_COMPONENT_BINDING:
	    return createComponentComponentBinding();
	case ENTMMPackage.ELEMENT_ELEMENT_BINDING:
	    return createElementElementBinding();
	default:
	    throw new IllegalArgumentException("The class '" + eClass.getName()
		    + "' is not a valid classifier");
	}
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object createFromString(EDataType eDataType, String initialValue) {
	switch (eDataType.getClassifierID()) {
	case ENTMMPackage.NATURE:
	    return createNatureFromString(eDataType, initialValue);
	case ENTMMPackage.KIND:
	    return createKindFromString(eDataType, initialValue);
	case ENTMMPackage.ROLE:
	    return createRoleFromString(eDataType, initialValue);
	case ENTMMPackage.GRANULARITY:
	    return createGranularityFromString(eDataType, initialValue);
	case ENTMMPackage.ARITY:
	    return createArityFromString(eDataType, initialValue);
	case ENTMMPackage.CONSTRUCT:
	    return createConstructFromString(eDataType, initialValue);
	case ENTMMPackage.PRESENCE:
	    return createPresenceFromString(eDataType, initialValue);
	case ENTMMPackage.LIFECYCLE:
	    return createLifecycleFromString(eDataType, initialValue);
	default:
	    throw new IllegalArgumentException("The datatype '"
		    + eDataType.getName() + "' is not a valid classifier");
	}
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String convertToString(EDataType eDataType, Object instanceValue) {
	switch (eDataType.getClassifierID()) {
	case ENTMMPackage.NATURE:
	    return convertNatureToString(eDataType, instanceValue);
	case ENTMMPackage.KIND:
	    return convertKindToString(eDataType, instanceValue);
	case ENTMMPackage.ROLE:
	    return convertRoleToString(eDataType, instanceValue);
	case ENTMMPackage.GRANULARITY:
	    return convertGranularityToString(eDataType, instanceValue);
	case ENTMMPackage.ARITY:
	    return convertArityToString(eDataType, instanceValue);
	case ENTMMPackage.CONSTRUCT:
	    return convertConstructToString(eDataType, instanceValue);
	case ENTMMPackage.PRESENCE:
	    return convertPresenceToString(eDataType, instanceValue);
	case ENTMMPackage.LIFECYCLE:
	    return convertLifecycleToString(eDataType, instanceValue);
	default:
	    throw new IllegalArgumentException("The datatype '"
		    + eDataType.getName() + "' is not a valid classifier");
	}
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public ComponentModel createComponentModel() {
	ComponentModelImpl componentModel = new ComponentModelImpl();
	return componentModel;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public ComponentType createComponentType() {
	ComponentTypeImpl componentType = new ComponentTypeImpl();
	return componentType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public TagDefinition createTagDefinition() {
	TagDefinitionImpl tagDefinition = new TagDefinitionImpl();
	return tagDefinition;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public TraitDefinition createTraitDefinition() {
	TraitDefinitionImpl traitDefinition = new TraitDefinitionImpl();
	return traitDefinition;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public ENTClassification createENTClassification() {
	ENTClassificationImpl entClassification = new ENTClassificationImpl();
	return entClassification;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Tag createTag() {
	TagImpl tag = new TagImpl();
	return tag;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Trait createTrait() {
	TraitImpl trait = new TraitImpl();
	return trait;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Element createElement() {
	ElementImpl element = new ElementImpl();
	return element;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Component createComponent() {
	ComponentImpl component = new ComponentImpl();
	return component;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public ElementComponentBinding createElementComponentBinding() {
	ElementComponentBindingImpl elementComponentBinding = new ElementComponentBindingImpl();
	return elementComponentBinding;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public ComponentElementBinding createComponentElementBinding() {
	ComponentElementBindingImpl componentElementBinding = new ComponentElementBindingImpl();
	return componentElementBinding;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public ComponentComponentBinding createComponentComponentBinding() {
	ComponentComponentBindingImpl componentComponentBinding = new ComponentComponentBindingImpl();
	return componentComponentBinding;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public ElementElementBinding createElementElementBinding() {
	ElementElementBindingImpl elementElementBinding = new ElementElementBindingImpl();
	return elementElementBinding;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Nature createNatureFromString(EDataType eDataType,
	    String initialValue) {
	Nature result = Nature.get(initialValue);
	if (result == null)
	    throw new IllegalArgumentException("The value '" + initialValue
		    + "' is not a valid enumerator of '" + eDataType.getName()
		    + "'");
	return result;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String convertNatureToString(EDataType eDataType, Object instanceValue) {
	return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Kind createKindFromString(EDataType eDataType, String initialValue) {
	Kind result = Kind.get(initialValue);
	if (result == null)
	    throw new IllegalArgumentException("The value '" + initialValue
		    + "' is not a valid enumerator of '" + eDataType.getName()
		    + "'");
	return result;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String convertKindToString(EDataType eDataType, Object instanceValue) {
	return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Role createRoleFromString(EDataType eDataType, String initialValue) {
	Role result = Role.get(initialValue);
	if (result == null)
	    throw new IllegalArgumentException("The value '" + initialValue
		    + "' is not a valid enumerator of '" + eDataType.getName()
		    + "'");
	return result;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String convertRoleToString(EDataType eDataType, Object instanceValue) {
	return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Granularity createGranularityFromString(EDataType eDataType,
	    String initialValue) {
	Granularity result = Granularity.get(initialValue);
	if (result == null)
	    throw new IllegalArgumentException("The value '" + initialValue
		    + "' is not a valid enumerator of '" + eDataType.getName()
		    + "'");
	return result;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String convertGranularityToString(EDataType eDataType,
	    Object instanceValue) {
	return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Arity createArityFromString(EDataType eDataType, String initialValue) {
	Arity result = Arity.get(initialValue);
	if (result == null)
	    throw new IllegalArgumentException("The value '" + initialValue
		    + "' is not a valid enumerator of '" + eDataType.getName()
		    + "'");
	return result;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String convertArityToString(EDataType eDataType, Object instanceValue) {
	return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Construct createConstructFromString(EDataType eDataType,
	    String initialValue) {
	Construct result = Construct.get(initialValue);
	if (result == null)
	    throw new IllegalArgumentException("The value '" + initialValue
		    + "' is not a valid enumerator of '" + eDataType.getName()
		    + "'");
	return result;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String convertConstructToString(EDataType eDataType,
	    Object instanceValue) {
	return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Presence createPresenceFromString(EDataType eDataType,
	    String initialValue) {
	Presence result = Presence.get(initialValue);
	if (result == null)
	    throw new IllegalArgumentException("The value '" + initialValue
		    + "' is not a valid enumerator of '" + eDataType.getName()
		    + "'");
	return result;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String convertPresenceToString(EDataType eDataType,
	    Object instanceValue) {
	return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Lifecycle createLifecycleFromString(EDataType eDataType,
	    String initialValue) {
	Lifecycle result = Lifecycle.get(initialValue);
	if (result == null)
	    throw new IllegalArgumentException("The value '" + initialValue
		    + "' is not a valid enumerator of '" + eDataType.getName()
		    + "'");
	return result;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String convertLifecycleToString(EDataType eDataType,
	    Object instanceValue) {
	return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public ENTMMPackage getENTMMPackage() {
	return (ENTMMPackage) getEPackage();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @deprecated
     * @generated
     */
    @Deprecated
    public static ENTMMPackage getPackage() {
	return ENTMMPackage.eINSTANCE;
    }

} //ENTMMFactoryImpl
