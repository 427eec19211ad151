package cz.zcu.kiv.comav.entmm.impl;

import cz.zcu.kiv.comav.entmm.ENTMMPackage;
import cz.zcu.kiv.comav.entmm.Element;
import cz.zcu.kiv.comav.entmm.Tag;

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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Element</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.ElementImpl#getName <em>Name</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.ElementImpl#getType <em>Type</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.ElementImpl#getTagset <em>Tagset</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ElementImpl extends EObjectImpl implements Element {
	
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
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected Class<?> type;
	
	/**
	 * The cached value of the '{@link #getTagset() <em>Tagset</em>}' containment reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTagset()
	 * @generated
	 * @ordered
	 */
	protected EList<Tag> tagset;
	
	/**
	 * The empty value for the '{@link #getTagset() <em>Tagset</em>}' array accessor. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getTagset()
	 * @generated
	 * @ordered
	 */
	protected static final Tag[] TAGSET_EEMPTY_ARRAY = new Tag[0];
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected ElementImpl() {
		super();
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ENTMMPackage.Literals.ELEMENT;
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
			eNotify(new ENotificationImpl(this, Notification.SET, ENTMMPackage.ELEMENT__NAME, oldName, name));
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Class<?> getType() {
		return type;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setType(Class<?> newType) {
		Class<?> oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ENTMMPackage.ELEMENT__TYPE, oldType, type));
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Tag[] getTagset() {
		if (tagset == null || tagset.isEmpty()) {
			return TAGSET_EEMPTY_ARRAY;
		} else {
			BasicEList<Tag> list = (BasicEList<Tag>)tagset;
			list.shrink();
			return (Tag[])list.data();
		}
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Tag getTagset(int index) {
		return getTagsetList().get(index);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public int getTagsetLength() {
		return tagset == null ? 0 : tagset.size();
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setTagset(Tag[] newTagset) {
		((BasicEList<Tag>)getTagsetList()).setData(newTagset.length, newTagset);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setTagset(int index, Tag element) {
		getTagsetList().set(index, element);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Tag> getTagsetList() {
		if (tagset == null) {
			tagset = new EObjectContainmentEList<Tag>(Tag.class, this, ENTMMPackage.ELEMENT__TAGSET);
		}
		return tagset;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ENTMMPackage.ELEMENT__TAGSET:
				return ((InternalEList<?>)getTagsetList()).basicRemove(otherEnd, msgs);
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
			case ENTMMPackage.ELEMENT__NAME:
				return getName();
			case ENTMMPackage.ELEMENT__TYPE:
				return getType();
			case ENTMMPackage.ELEMENT__TAGSET:
				return getTagsetList();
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
			case ENTMMPackage.ELEMENT__NAME:
				setName((String)newValue);
				return;
			case ENTMMPackage.ELEMENT__TYPE:
				setType((Class<?>)newValue);
				return;
			case ENTMMPackage.ELEMENT__TAGSET:
				getTagsetList().clear();
				getTagsetList().addAll((Collection<? extends Tag>)newValue);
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
			case ENTMMPackage.ELEMENT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ENTMMPackage.ELEMENT__TYPE:
				setType((Class<?>)null);
				return;
			case ENTMMPackage.ELEMENT__TAGSET:
				getTagsetList().clear();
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
			case ENTMMPackage.ELEMENT__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ENTMMPackage.ELEMENT__TYPE:
				return type != null;
			case ENTMMPackage.ELEMENT__TAGSET:
				return tagset != null && !tagset.isEmpty();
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
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}
	
}// ElementImpl
