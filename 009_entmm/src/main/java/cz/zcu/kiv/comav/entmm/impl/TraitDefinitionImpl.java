package cz.zcu.kiv.comav.entmm.impl;

import cz.zcu.kiv.comav.entmm.ENTClassification;
import cz.zcu.kiv.comav.entmm.ENTMMPackage;
import cz.zcu.kiv.comav.entmm.TagDefinition;
import cz.zcu.kiv.comav.entmm.TraitDefinition;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Trait Definition</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.TraitDefinitionImpl#getName <em>Name</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.TraitDefinitionImpl#getMetatype <em>Metatype</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.TraitDefinitionImpl#getTraitClassifier <em>Trait Classifier</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.TraitDefinitionImpl#getTagSet <em>Tag Set</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.TraitDefinitionImpl#getNote <em>Note</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class TraitDefinitionImpl extends EObjectImpl implements TraitDefinition {
	
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;
	
	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;
	
	/**
	 * The default value of the '{@link #getMetatype() <em>Metatype</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getMetatype()
	 * @generated
	 * @ordered
	 */
	protected static final String METATYPE_EDEFAULT = null;
	
	/**
	 * The cached value of the '{@link #getMetatype() <em>Metatype</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getMetatype()
	 * @generated
	 * @ordered
	 */
	protected String metatype = METATYPE_EDEFAULT;
	
	/**
	 * The cached value of the '{@link #getTraitClassifier() <em>Trait Classifier</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTraitClassifier()
	 * @generated
	 * @ordered
	 */
	protected ENTClassification traitClassifier;
	
	/**
	 * The cached value of the '{@link #getTagSet() <em>Tag Set</em>}' reference list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getTagSet()
	 * @generated
	 * @ordered
	 */
	protected EList<TagDefinition> tagSet;
	
	/**
	 * The empty value for the '{@link #getTagSet() <em>Tag Set</em>}' array accessor. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getTagSet()
	 * @generated
	 * @ordered
	 */
	protected static final TagDefinition[] TAG_SET_EEMPTY_ARRAY = new TagDefinition[0];
	
	/**
	 * The default value of the '{@link #getNote() <em>Note</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @see #getNote()
	 * @generated
	 * @ordered
	 */
	protected static final String NOTE_EDEFAULT = null;
	
	/**
	 * The cached value of the '{@link #getNote() <em>Note</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @see #getNote()
	 * @generated
	 * @ordered
	 */
	protected String note = NOTE_EDEFAULT;
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected TraitDefinitionImpl() {
		super();
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ENTMMPackage.Literals.TRAIT_DEFINITION;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ENTMMPackage.TRAIT_DEFINITION__NAME, oldName, name));
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getMetatype() {
		return metatype;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setMetatype(String newMetatype) {
		String oldMetatype = metatype;
		metatype = newMetatype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ENTMMPackage.TRAIT_DEFINITION__METATYPE, oldMetatype, metatype));
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ENTClassification getTraitClassifier() {
		return traitClassifier;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetTraitClassifier(ENTClassification newTraitClassifier, NotificationChain msgs) {
		ENTClassification oldTraitClassifier = traitClassifier;
		traitClassifier = newTraitClassifier;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ENTMMPackage.TRAIT_DEFINITION__TRAIT_CLASSIFIER, oldTraitClassifier, newTraitClassifier);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setTraitClassifier(ENTClassification newTraitClassifier) {
		if (newTraitClassifier != traitClassifier) {
			NotificationChain msgs = null;
			if (traitClassifier != null)
				msgs = ((InternalEObject)traitClassifier).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ENTMMPackage.TRAIT_DEFINITION__TRAIT_CLASSIFIER, null, msgs);
			if (newTraitClassifier != null)
				msgs = ((InternalEObject)newTraitClassifier).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ENTMMPackage.TRAIT_DEFINITION__TRAIT_CLASSIFIER, null, msgs);
			msgs = basicSetTraitClassifier(newTraitClassifier, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ENTMMPackage.TRAIT_DEFINITION__TRAIT_CLASSIFIER, newTraitClassifier, newTraitClassifier));
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public TagDefinition[] getTagSet() {
		if (tagSet == null || tagSet.isEmpty()) return TAG_SET_EEMPTY_ARRAY;
		BasicEList<TagDefinition> list = (BasicEList<TagDefinition>)tagSet;
		list.shrink();
		return (TagDefinition[])list.data();
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public TagDefinition getTagSet(int index) {
		return getTagSetList().get(index);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public int getTagSetLength() {
		return tagSet == null ? 0 : tagSet.size();
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setTagSet(TagDefinition[] newTagSet) {
		((BasicEList<TagDefinition>)getTagSetList()).setData(newTagSet.length, newTagSet);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setTagSet(int index, TagDefinition element) {
		getTagSetList().set(index, element);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EList<TagDefinition> getTagSetList() {
		if (tagSet == null) {
			tagSet = new EObjectResolvingEList<TagDefinition>(TagDefinition.class, this, ENTMMPackage.TRAIT_DEFINITION__TAG_SET);
		}
		return tagSet;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getNote() {
		return note;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setNote(String newNote) {
		String oldNote = note;
		note = newNote;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ENTMMPackage.TRAIT_DEFINITION__NOTE, oldNote, note));
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ENTMMPackage.TRAIT_DEFINITION__TRAIT_CLASSIFIER:
				return basicSetTraitClassifier(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ENTMMPackage.TRAIT_DEFINITION__NAME:
				return getName();
			case ENTMMPackage.TRAIT_DEFINITION__METATYPE:
				return getMetatype();
			case ENTMMPackage.TRAIT_DEFINITION__TRAIT_CLASSIFIER:
				return getTraitClassifier();
			case ENTMMPackage.TRAIT_DEFINITION__TAG_SET:
				return getTagSetList();
			case ENTMMPackage.TRAIT_DEFINITION__NOTE:
				return getNote();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ENTMMPackage.TRAIT_DEFINITION__NAME:
				setName((String)newValue);
				return;
			case ENTMMPackage.TRAIT_DEFINITION__METATYPE:
				setMetatype((String)newValue);
				return;
			case ENTMMPackage.TRAIT_DEFINITION__TRAIT_CLASSIFIER:
				setTraitClassifier((ENTClassification)newValue);
				return;
			case ENTMMPackage.TRAIT_DEFINITION__TAG_SET:
				getTagSetList().clear();
				getTagSetList().addAll((Collection<? extends TagDefinition>)newValue);
				return;
			case ENTMMPackage.TRAIT_DEFINITION__NOTE:
				setNote((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ENTMMPackage.TRAIT_DEFINITION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ENTMMPackage.TRAIT_DEFINITION__METATYPE:
				setMetatype(METATYPE_EDEFAULT);
				return;
			case ENTMMPackage.TRAIT_DEFINITION__TRAIT_CLASSIFIER:
				setTraitClassifier((ENTClassification)null);
				return;
			case ENTMMPackage.TRAIT_DEFINITION__TAG_SET:
				getTagSetList().clear();
				return;
			case ENTMMPackage.TRAIT_DEFINITION__NOTE:
				setNote(NOTE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ENTMMPackage.TRAIT_DEFINITION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ENTMMPackage.TRAIT_DEFINITION__METATYPE:
				return METATYPE_EDEFAULT == null ? metatype != null : !METATYPE_EDEFAULT.equals(metatype);
			case ENTMMPackage.TRAIT_DEFINITION__TRAIT_CLASSIFIER:
				return traitClassifier != null;
			case ENTMMPackage.TRAIT_DEFINITION__TAG_SET:
				return tagSet != null && !tagSet.isEmpty();
			case ENTMMPackage.TRAIT_DEFINITION__NOTE:
				return NOTE_EDEFAULT == null ? note != null : !NOTE_EDEFAULT.equals(note);
		}
		return super.eIsSet(featureID);
	}
	
}// TraitDefinitionImpl
