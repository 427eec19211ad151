package cz.zcu.kiv.comav.entmm.impl;

import cz.zcu.kiv.comav.entmm.ENTMMPackage;
import cz.zcu.kiv.comav.entmm.TagDefinition;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Tag Definition</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.TagDefinitionImpl#getName <em>Name</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.TagDefinitionImpl#getValues <em>Values</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.TagDefinitionImpl#getDefault <em>Default</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.TagDefinitionImpl#getMetatype <em>Metatype</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.TagDefinitionImpl#getNote <em>Note</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class TagDefinitionImpl extends EObjectImpl implements TagDefinition {
	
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
	 * The cached value of the '{@link #getValues() <em>Values</em>}' attribute list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getValues()
	 * @generated
	 * @ordered
	 */
	protected EList<String> values;
	
	/**
	 * The empty value for the '{@link #getValues() <em>Values</em>}' array accessor. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getValues()
	 * @generated
	 * @ordered
	 */
	protected static final String[] VALUES_EEMPTY_ARRAY = new String[0];
	
	/**
	 * The default value of the '{@link #getDefault() <em>Default</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getDefault()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFAULT_EDEFAULT = null;
	
	/**
	 * The cached value of the '{@link #getDefault() <em>Default</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getDefault()
	 * @generated
	 * @ordered
	 */
	protected String default_ = DEFAULT_EDEFAULT;
	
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
	protected TagDefinitionImpl() {
		super();
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ENTMMPackage.Literals.TAG_DEFINITION;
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
			eNotify(new ENotificationImpl(this, Notification.SET, ENTMMPackage.TAG_DEFINITION__NAME, oldName, name));
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String[] getValues() {
		if (values == null || values.isEmpty()) {
			return VALUES_EEMPTY_ARRAY;
		} else {
			BasicEList<String> list = (BasicEList<String>)values;
			list.shrink();
			return (String[])list.data();
		}
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getValues(int index) {
		return getValuesList().get(index);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public int getValuesLength() {
		return values == null ? 0 : values.size();
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setValues(String[] newValues) {
		((BasicEList<String>)getValuesList()).setData(newValues.length, newValues);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setValues(int index, String element) {
		getValuesList().set(index, element);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EList<String> getValuesList() {
		if (values == null) {
			values = new EDataTypeUniqueEList<String>(String.class, this, ENTMMPackage.TAG_DEFINITION__VALUES);
		}
		return values;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getDefault() {
		return default_;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setDefault(String newDefault) {
		String oldDefault = default_;
		default_ = newDefault;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ENTMMPackage.TAG_DEFINITION__DEFAULT, oldDefault, default_));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ENTMMPackage.TAG_DEFINITION__METATYPE, oldMetatype, metatype));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ENTMMPackage.TAG_DEFINITION__NOTE, oldNote, note));
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ENTMMPackage.TAG_DEFINITION__NAME:
				return getName();
			case ENTMMPackage.TAG_DEFINITION__VALUES:
				return getValuesList();
			case ENTMMPackage.TAG_DEFINITION__DEFAULT:
				return getDefault();
			case ENTMMPackage.TAG_DEFINITION__METATYPE:
				return getMetatype();
			case ENTMMPackage.TAG_DEFINITION__NOTE:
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
			case ENTMMPackage.TAG_DEFINITION__NAME:
				setName((String)newValue);
				return;
			case ENTMMPackage.TAG_DEFINITION__VALUES:
				getValuesList().clear();
				getValuesList().addAll((Collection<? extends String>)newValue);
				return;
			case ENTMMPackage.TAG_DEFINITION__DEFAULT:
				setDefault((String)newValue);
				return;
			case ENTMMPackage.TAG_DEFINITION__METATYPE:
				setMetatype((String)newValue);
				return;
			case ENTMMPackage.TAG_DEFINITION__NOTE:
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
			case ENTMMPackage.TAG_DEFINITION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ENTMMPackage.TAG_DEFINITION__VALUES:
				getValuesList().clear();
				return;
			case ENTMMPackage.TAG_DEFINITION__DEFAULT:
				setDefault(DEFAULT_EDEFAULT);
				return;
			case ENTMMPackage.TAG_DEFINITION__METATYPE:
				setMetatype(METATYPE_EDEFAULT);
				return;
			case ENTMMPackage.TAG_DEFINITION__NOTE:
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
			case ENTMMPackage.TAG_DEFINITION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ENTMMPackage.TAG_DEFINITION__VALUES:
				return values != null && !values.isEmpty();
			case ENTMMPackage.TAG_DEFINITION__DEFAULT:
				return DEFAULT_EDEFAULT == null ? default_ != null : !DEFAULT_EDEFAULT.equals(default_);
			case ENTMMPackage.TAG_DEFINITION__METATYPE:
				return METATYPE_EDEFAULT == null ? metatype != null : !METATYPE_EDEFAULT.equals(metatype);
			case ENTMMPackage.TAG_DEFINITION__NOTE:
				return NOTE_EDEFAULT == null ? note != null : !NOTE_EDEFAULT.equals(note);
		}
		return super.eIsSet(featureID);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();
		
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", values: ");
		result.append(values);
		result.append(", default: ");
		result.append(default_);
		result.append(", metatype: ");
		result.append(metatype);
		result.append(", note: ");
		result.append(note);
		result.append(')');
		return result.toString();
	}
	
}// TagDefinitionImpl
