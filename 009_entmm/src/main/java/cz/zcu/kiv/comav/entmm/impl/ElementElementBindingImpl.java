package cz.zcu.kiv.comav.entmm.impl;

import cz.zcu.kiv.comav.entmm.ENTMMPackage;
import cz.zcu.kiv.comav.entmm.Element;
import cz.zcu.kiv.comav.entmm.ElementElementBinding;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Element Element Binding</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.ElementElementBindingImpl#isProvided <em>Provided</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.ElementElementBindingImpl#getLocal <em>Local</em>}</li>
 *   <li>{@link cz.zcu.kiv.comav.entmm.impl.ElementElementBindingImpl#getAlien <em>Alien</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ElementElementBindingImpl extends EObjectImpl implements ElementElementBinding {
	
	/**
	 * The default value of the '{@link #isProvided() <em>Provided</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #isProvided()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PROVIDED_EDEFAULT = false;
	
	/**
	 * The cached value of the '{@link #isProvided() <em>Provided</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #isProvided()
	 * @generated
	 * @ordered
	 */
	protected boolean provided = PROVIDED_EDEFAULT;
	
	/**
	 * The cached value of the '{@link #getLocal() <em>Local</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @see #getLocal()
	 * @generated
	 * @ordered
	 */
	protected Element local;
	
	/**
	 * The cached value of the '{@link #getAlien() <em>Alien</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @see #getAlien()
	 * @generated
	 * @ordered
	 */
	protected Element alien;
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected ElementElementBindingImpl() {
		super();
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ENTMMPackage.Literals.ELEMENT_ELEMENT_BINDING;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isProvided() {
		return provided;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setProvided(boolean newProvided) {
		boolean oldProvided = provided;
		provided = newProvided;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ENTMMPackage.ELEMENT_ELEMENT_BINDING__PROVIDED, oldProvided, provided));
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Element getLocal() {
		if (local != null && local.eIsProxy()) {
			InternalEObject oldLocal = (InternalEObject)local;
			local = (Element)eResolveProxy(oldLocal);
			if (local != oldLocal) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ENTMMPackage.ELEMENT_ELEMENT_BINDING__LOCAL, oldLocal, local));
			}
		}
		return local;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Element basicGetLocal() {
		return local;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setLocal(Element newLocal) {
		Element oldLocal = local;
		local = newLocal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ENTMMPackage.ELEMENT_ELEMENT_BINDING__LOCAL, oldLocal, local));
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Element getAlien() {
		if (alien != null && alien.eIsProxy()) {
			InternalEObject oldAlien = (InternalEObject)alien;
			alien = (Element)eResolveProxy(oldAlien);
			if (alien != oldAlien) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ENTMMPackage.ELEMENT_ELEMENT_BINDING__ALIEN, oldAlien, alien));
			}
		}
		return alien;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Element basicGetAlien() {
		return alien;
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setAlien(Element newAlien) {
		Element oldAlien = alien;
		alien = newAlien;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ENTMMPackage.ELEMENT_ELEMENT_BINDING__ALIEN, oldAlien, alien));
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ENTMMPackage.ELEMENT_ELEMENT_BINDING__PROVIDED:
				return isProvided();
			case ENTMMPackage.ELEMENT_ELEMENT_BINDING__LOCAL:
				if (resolve) return getLocal();
				return basicGetLocal();
			case ENTMMPackage.ELEMENT_ELEMENT_BINDING__ALIEN:
				if (resolve) return getAlien();
				return basicGetAlien();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ENTMMPackage.ELEMENT_ELEMENT_BINDING__PROVIDED:
				setProvided((Boolean)newValue);
				return;
			case ENTMMPackage.ELEMENT_ELEMENT_BINDING__LOCAL:
				setLocal((Element)newValue);
				return;
			case ENTMMPackage.ELEMENT_ELEMENT_BINDING__ALIEN:
				setAlien((Element)newValue);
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
			case ENTMMPackage.ELEMENT_ELEMENT_BINDING__PROVIDED:
				setProvided(PROVIDED_EDEFAULT);
				return;
			case ENTMMPackage.ELEMENT_ELEMENT_BINDING__LOCAL:
				setLocal((Element)null);
				return;
			case ENTMMPackage.ELEMENT_ELEMENT_BINDING__ALIEN:
				setAlien((Element)null);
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
			case ENTMMPackage.ELEMENT_ELEMENT_BINDING__PROVIDED:
				return provided != PROVIDED_EDEFAULT;
			case ENTMMPackage.ELEMENT_ELEMENT_BINDING__LOCAL:
				return local != null;
			case ENTMMPackage.ELEMENT_ELEMENT_BINDING__ALIEN:
				return alien != null;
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
		result.append(" (provided: ");
		result.append(provided);
		result.append(')');
		return result.toString();
	}
	
}// ElementElementBindingImpl
