package cz.zcu.kiv.comav.entmm.impl;

import cz.zcu.kiv.comav.entmm.ComponentModel;
import cz.zcu.kiv.comav.entmm.ComponentType;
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
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Component Model</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.ComponentModelImpl#getName <em>Name</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.ComponentModelImpl#getComponentSet <em>Component Set</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.ComponentModelImpl#getTagSet <em>Tag Set</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.ComponentModelImpl#getTraitSet <em>Trait Set</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.ComponentModelImpl#getNote <em>Note</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ComponentModelImpl extends EObjectImpl implements ComponentModel {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getComponentSet() <em>Component Set</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComponentSet()
	 * @generated
	 * @ordered
	 */
	protected EList<ComponentType> componentSet;

	/**
	 * The empty value for the '{@link #getComponentSet() <em>Component Set</em>}' array accessor.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComponentSet()
	 * @generated
	 * @ordered
	 */
	protected static final ComponentType[] COMPONENT_SET_EEMPTY_ARRAY = new ComponentType [0];

	/**
	 * The cached value of the '{@link #getTagSet() <em>Tag Set</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTagSet()
	 * @generated
	 * @ordered
	 */
	protected EList<TagDefinition> tagSet;

	/**
	 * The empty value for the '{@link #getTagSet() <em>Tag Set</em>}' array accessor.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTagSet()
	 * @generated
	 * @ordered
	 */
	protected static final TagDefinition[] TAG_SET_EEMPTY_ARRAY = new TagDefinition [0];

	/**
	 * The cached value of the '{@link #getTraitSet() <em>Trait Set</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTraitSet()
	 * @generated
	 * @ordered
	 */
	protected EList<TraitDefinition> traitSet;

	/**
	 * The empty value for the '{@link #getTraitSet() <em>Trait Set</em>}' array accessor.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTraitSet()
	 * @generated
	 * @ordered
	 */
	protected static final TraitDefinition[] TRAIT_SET_EEMPTY_ARRAY = new TraitDefinition [0];

	/**
	 * The default value of the '{@link #getNote() <em>Note</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNote()
	 * @generated
	 * @ordered
	 */
	protected static final String NOTE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNote() <em>Note</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNote()
	 * @generated
	 * @ordered
	 */
	protected String note = NOTE_EDEFAULT;

	protected ComponentModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ENTMMPackage.Literals.COMPONENT_MODEL;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ENTMMPackage.COMPONENT_MODEL__NAME, oldName, name));
	}

	public ComponentType[] getComponentSet() {
		if (componentSet == null || componentSet.isEmpty()) {
			return COMPONENT_SET_EEMPTY_ARRAY;
		}
		BasicEList<ComponentType> list = (BasicEList<ComponentType>)componentSet;
		list.shrink();
		return (ComponentType[])list.data();
	}

	public ComponentType getComponentSet(int index) {
		return getComponentSetList().get(index);
	}

	public int getComponentSetLength() {
		return componentSet == null ? 0 : componentSet.size();
	}

	public void setComponentSet(ComponentType[] newComponentSet) {
		((BasicEList<ComponentType>)getComponentSetList()).setData(newComponentSet.length, newComponentSet);
	}

	public void setComponentSet(int index, ComponentType element) {
		getComponentSetList().set(index, element);
	}

	public EList<ComponentType> getComponentSetList() {
		if (componentSet == null) {
			componentSet = new EObjectContainmentEList<ComponentType>(ComponentType.class, this, ENTMMPackage.COMPONENT_MODEL__COMPONENT_SET);
		}
		return componentSet;
	}

	public TagDefinition[] getTagSet() {
		if (tagSet == null || tagSet.isEmpty()) {
			return TAG_SET_EEMPTY_ARRAY;
		}
		BasicEList<TagDefinition> list = (BasicEList<TagDefinition>)tagSet;
		list.shrink();
		return (TagDefinition[])list.data();
	}

	public TagDefinition getTagSet(int index) {
		return getTagSetList().get(index);
	}

	public int getTagSetLength() {
		return tagSet == null ? 0 : tagSet.size();
	}

	public void setTagSet(TagDefinition[] newTagSet) {
		((BasicEList<TagDefinition>)getTagSetList()).setData(newTagSet.length, newTagSet);
	}

	public void setTagSet(int index, TagDefinition element) {
		getTagSetList().set(index, element);
	}

	public EList<TagDefinition> getTagSetList() {
		if (tagSet == null) {
			tagSet = new EObjectContainmentEList<TagDefinition>(TagDefinition.class, this, ENTMMPackage.COMPONENT_MODEL__TAG_SET);
		}
		return tagSet;
	}

	public TraitDefinition[] getTraitSet() {
		if (traitSet == null || traitSet.isEmpty()) {
			return TRAIT_SET_EEMPTY_ARRAY;
		}
		BasicEList<TraitDefinition> list = (BasicEList<TraitDefinition>)traitSet;
		list.shrink();
		return (TraitDefinition[])list.data();
	}

	public TraitDefinition getTraitSet(int index) {
		return getTraitSetList().get(index);
	}

	public int getTraitSetLength() {
		return traitSet == null ? 0 : traitSet.size();
	}

	public void setTraitSet(TraitDefinition[] newTraitSet) {
		((BasicEList<TraitDefinition>)getTraitSetList()).setData(newTraitSet.length, newTraitSet);
	}

	public void setTraitSet(int index, TraitDefinition element) {
		getTraitSetList().set(index, element);
	}

	public EList<TraitDefinition> getTraitSetList() {
		if (traitSet == null) {
			traitSet = new EObjectContainmentEList<TraitDefinition>(TraitDefinition.class, this, ENTMMPackage.COMPONENT_MODEL__TRAIT_SET);
		}
		return traitSet;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String newNote) {
		String oldNote = note;
		note = newNote;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ENTMMPackage.COMPONENT_MODEL__NOTE, oldNote, note));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ENTMMPackage.COMPONENT_MODEL__COMPONENT_SET:
				return ((InternalEList<?>)getComponentSetList()).basicRemove(otherEnd, msgs);
			case ENTMMPackage.COMPONENT_MODEL__TAG_SET:
				return ((InternalEList<?>)getTagSetList()).basicRemove(otherEnd, msgs);
			case ENTMMPackage.COMPONENT_MODEL__TRAIT_SET:
				return ((InternalEList<?>)getTraitSetList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ENTMMPackage.COMPONENT_MODEL__NAME:
				return getName();
			case ENTMMPackage.COMPONENT_MODEL__COMPONENT_SET:
				return getComponentSetList();
			case ENTMMPackage.COMPONENT_MODEL__TAG_SET:
				return getTagSetList();
			case ENTMMPackage.COMPONENT_MODEL__TRAIT_SET:
				return getTraitSetList();
			case ENTMMPackage.COMPONENT_MODEL__NOTE:
				return getNote();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ENTMMPackage.COMPONENT_MODEL__NAME:
				setName((String)newValue);
				return;
			case ENTMMPackage.COMPONENT_MODEL__COMPONENT_SET:
				getComponentSetList().clear();
				getComponentSetList().addAll((Collection<? extends ComponentType>)newValue);
				return;
			case ENTMMPackage.COMPONENT_MODEL__TAG_SET:
				getTagSetList().clear();
				getTagSetList().addAll((Collection<? extends TagDefinition>)newValue);
				return;
			case ENTMMPackage.COMPONENT_MODEL__TRAIT_SET:
				getTraitSetList().clear();
				getTraitSetList().addAll((Collection<? extends TraitDefinition>)newValue);
				return;
			case ENTMMPackage.COMPONENT_MODEL__NOTE:
				setNote((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ENTMMPackage.COMPONENT_MODEL__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ENTMMPackage.COMPONENT_MODEL__COMPONENT_SET:
				getComponentSetList().clear();
				return;
			case ENTMMPackage.COMPONENT_MODEL__TAG_SET:
				getTagSetList().clear();
				return;
			case ENTMMPackage.COMPONENT_MODEL__TRAIT_SET:
				getTraitSetList().clear();
				return;
			case ENTMMPackage.COMPONENT_MODEL__NOTE:
				setNote(NOTE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ENTMMPackage.COMPONENT_MODEL__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ENTMMPackage.COMPONENT_MODEL__COMPONENT_SET:
				return componentSet != null && !componentSet.isEmpty();
			case ENTMMPackage.COMPONENT_MODEL__TAG_SET:
				return tagSet != null && !tagSet.isEmpty();
			case ENTMMPackage.COMPONENT_MODEL__TRAIT_SET:
				return traitSet != null && !traitSet.isEmpty();
			case ENTMMPackage.COMPONENT_MODEL__NOTE:
				return NOTE_EDEFAULT == null ? note != null : !NOTE_EDEFAULT.equals(note);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", note: ");
		result.append(note);
		result.append(')');
		return result.toString();
	}

} // ComponentModelImpl
