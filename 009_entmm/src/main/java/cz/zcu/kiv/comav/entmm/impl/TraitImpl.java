package cz.zcu.kiv.comav.entmm.impl;

import cz.zcu.kiv.comav.entmm.ENTMMPackage;
import cz.zcu.kiv.comav.entmm.Element;
import cz.zcu.kiv.comav.entmm.Trait;
import cz.zcu.kiv.comav.entmm.TraitDefinition;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Trait</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.TraitImpl#getDef <em>Def</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.TraitImpl#getElementSet <em>Element Set</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class TraitImpl extends EObjectImpl implements Trait {
	
	/**
	 * The cached value of the '{@link #getDef() <em>Def</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDef()
	 * @generated
	 * @ordered
	 */
	protected TraitDefinition def;
	
	/**
	 * The cached value of the '{@link #getElementSet() <em>Element Set</em>}' reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getElementSet()
	 * @generated
	 * @ordered
	 */
	protected EList<Element> elementSet;
	
	/**
	 * The empty value for the '{@link #getElementSet() <em>Element Set</em>}' array accessor. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getElementSet()
	 * @generated
	 * @ordered
	 */
	protected static final Element[] ELEMENT_SET_EEMPTY_ARRAY = new Element[0];
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected TraitImpl() {
		super();
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ENTMMPackage.Literals.TRAIT;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public TraitDefinition getDef() {
		if (def != null && def.eIsProxy()) {
			InternalEObject oldDef = (InternalEObject)def;
			def = (TraitDefinition)eResolveProxy(oldDef);
			if (def != oldDef) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ENTMMPackage.TRAIT__DEF, oldDef, def));
			}
		}
		return def;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public TraitDefinition basicGetDef() {
		return def;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setDef(TraitDefinition newDef) {
		TraitDefinition oldDef = def;
		def = newDef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ENTMMPackage.TRAIT__DEF, oldDef, def));
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Element[] getElementSet() {
		if (elementSet == null || elementSet.isEmpty()) return ELEMENT_SET_EEMPTY_ARRAY;
		BasicEList<Element> list = (BasicEList<Element>)elementSet;
		list.shrink();
		return (Element[])list.data();
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Element getElementSet(int index) {
		return getElementSetList().get(index);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public int getElementSetLength() {
		return elementSet == null ? 0 : elementSet.size();
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setElementSet(Element[] newElementSet) {
		((BasicEList<Element>)getElementSetList()).setData(newElementSet.length, newElementSet);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setElementSet(int index, Element element) {
		getElementSetList().set(index, element);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Element> getElementSetList() {
		if (elementSet == null) {
			elementSet = new EObjectResolvingEList<Element>(Element.class, this, ENTMMPackage.TRAIT__ELEMENT_SET);
		}
		return elementSet;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ENTMMPackage.TRAIT__DEF:
				if (resolve) return getDef();
				return basicGetDef();
			case ENTMMPackage.TRAIT__ELEMENT_SET:
				return getElementSetList();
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
			case ENTMMPackage.TRAIT__DEF:
				setDef((TraitDefinition)newValue);
				return;
			case ENTMMPackage.TRAIT__ELEMENT_SET:
				getElementSetList().clear();
				getElementSetList().addAll((Collection<? extends Element>)newValue);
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
			case ENTMMPackage.TRAIT__DEF:
				setDef((TraitDefinition)null);
				return;
			case ENTMMPackage.TRAIT__ELEMENT_SET:
				getElementSetList().clear();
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
			case ENTMMPackage.TRAIT__DEF:
				return def != null;
			case ENTMMPackage.TRAIT__ELEMENT_SET:
				return elementSet != null && !elementSet.isEmpty();
		}
		return super.eIsSet(featureID);
	}
	
}// TraitImpl
