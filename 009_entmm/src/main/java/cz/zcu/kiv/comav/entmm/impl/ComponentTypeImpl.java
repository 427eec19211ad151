package cz.zcu.kiv.comav.entmm.impl;

import cz.zcu.kiv.comav.entmm.ComponentType;
import cz.zcu.kiv.comav.entmm.ENTMMPackage;
import cz.zcu.kiv.comav.entmm.TagDefinition;
import cz.zcu.kiv.comav.entmm.TraitDefinition;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Component Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.ComponentTypeImpl#getCtname <em>Ctname</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.ComponentTypeImpl#getTagSet <em>Tag Set</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.ComponentTypeImpl#getTraitSet <em>Trait Set</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.ComponentTypeImpl#getNote <em>Note</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ComponentTypeImpl extends EObjectImpl implements ComponentType {
	/**
	 * The default value of the '{@link #getCtname() <em>Ctname</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCtname()
	 * @generated
	 * @ordered
	 */
	protected static final String CTNAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCtname() <em>Ctname</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCtname()
	 * @generated
	 * @ordered
	 */
	protected String ctname = CTNAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTagSet() <em>Tag Set</em>}' reference list.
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
	 * The cached value of the '{@link #getTraitSet() <em>Trait Set</em>}' reference list.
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

	protected ComponentTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ENTMMPackage.Literals.COMPONENT_TYPE;
	}

	public String getCtname() {
		return ctname;
	}

	public void setCtname(String newCtname) {
		String oldCtname = ctname;
		ctname = newCtname;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ENTMMPackage.COMPONENT_TYPE__CTNAME, oldCtname, ctname));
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
			tagSet = new EObjectResolvingEList<TagDefinition>(TagDefinition.class, this, ENTMMPackage.COMPONENT_TYPE__TAG_SET);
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
			traitSet = new EObjectResolvingEList<TraitDefinition>(TraitDefinition.class, this, ENTMMPackage.COMPONENT_TYPE__TRAIT_SET);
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
			eNotify(new ENotificationImpl(this, Notification.SET, ENTMMPackage.COMPONENT_TYPE__NOTE, oldNote, note));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ENTMMPackage.COMPONENT_TYPE__CTNAME:
				return getCtname();
			case ENTMMPackage.COMPONENT_TYPE__TAG_SET:
				return getTagSetList();
			case ENTMMPackage.COMPONENT_TYPE__TRAIT_SET:
				return getTraitSetList();
			case ENTMMPackage.COMPONENT_TYPE__NOTE:
				return getNote();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ENTMMPackage.COMPONENT_TYPE__CTNAME:
				setCtname((String)newValue);
				return;
			case ENTMMPackage.COMPONENT_TYPE__TAG_SET:
				getTagSetList().clear();
				getTagSetList().addAll((Collection<? extends TagDefinition>)newValue);
				return;
			case ENTMMPackage.COMPONENT_TYPE__TRAIT_SET:
				getTraitSetList().clear();
				getTraitSetList().addAll((Collection<? extends TraitDefinition>)newValue);
				return;
			case ENTMMPackage.COMPONENT_TYPE__NOTE:
				setNote((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ENTMMPackage.COMPONENT_TYPE__CTNAME:
				setCtname(CTNAME_EDEFAULT);
				return;
			case ENTMMPackage.COMPONENT_TYPE__TAG_SET:
				getTagSetList().clear();
				return;
			case ENTMMPackage.COMPONENT_TYPE__TRAIT_SET:
				getTraitSetList().clear();
				return;
			case ENTMMPackage.COMPONENT_TYPE__NOTE:
				setNote(NOTE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ENTMMPackage.COMPONENT_TYPE__CTNAME:
				return CTNAME_EDEFAULT == null ? ctname != null : !CTNAME_EDEFAULT.equals(ctname);
			case ENTMMPackage.COMPONENT_TYPE__TAG_SET:
				return tagSet != null && !tagSet.isEmpty();
			case ENTMMPackage.COMPONENT_TYPE__TRAIT_SET:
				return traitSet != null && !traitSet.isEmpty();
			case ENTMMPackage.COMPONENT_TYPE__NOTE:
				return NOTE_EDEFAULT == null ? note != null : !NOTE_EDEFAULT.equals(note);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ctname: ");
		result.append(ctname);
		result.append(", note: ");
		result.append(note);
		result.append(')');
		return result.toString();
	}

} // ComponentTypeImpl
