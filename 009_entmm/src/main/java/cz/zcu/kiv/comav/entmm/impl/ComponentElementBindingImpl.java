package cz.zcu.kiv.comav.entmm.impl;

import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.entmm.ComponentElementBinding;
import cz.zcu.kiv.comav.entmm.ENTMMPackage;
import cz.zcu.kiv.comav.entmm.Element;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ComponentElementBindingImpl extends EObjectImpl implements ComponentElementBinding
				
		{
    /**
     * The default value of the '{@link #isProvided() <em>Provided</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isProvided()
     * @generated
     * @ordered
     */
	protected static final boolean PROVIDED_EDEFAULT = false;

    /**
     * The value of the '{@link #isProvided() <em>Provided</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isProvided()
     * @generated
     * @ordered
     */
	protected boolean provided = PROVIDED_EDEFAULT;

    /**
     * The cached value of the '{@link #getLocal() <em>Local</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLocal()
     * @generated
     * @ordered
     */
	protected Component local;

    /**
     * The cached value of the '{@link #getAlien() <em>Alien</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAlien()
     * @generated
     * @ordered
     */
	protected Element alien;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	protected ComponentElementBindingImpl() {
		super();
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
		return ENTMMPackage.Literals.COMPONENT_ELEMENT_BINDING;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isProvided() {
		return provided;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setProvided(boolean newProvided) {
		boolean oldProvided = provided;
		provided = newProvided;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldProvided, provided));
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Component getLocal() {
		if (local != null && local.eIsProxy()) {
			InternalEObject oldLocal = (InternalEObject)local;
			local = (Component)eResolveProxy(oldLocal);
			if (local != oldLocal) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldLocal, local));
			}
		}
		return local;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Component basicGetLocal() {
		return local;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setLocal(Component newLocal) {
		Component oldLocal = local;
		local = newLocal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLocal, local));
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Element getAlien() {
		if (alien != null && alien.eIsProxy()) {
			InternalEObject oldAlien = (InternalEObject)alien;
			alien = (Element)eResolveProxy(oldAlien);
			if (alien != oldAlien) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldAlien, alien));
			}
		}
		return alien;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Element basicGetAlien() {
		return alien;
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setAlien(Element newAlien) {
		Element oldAlien = alien;
		alien = newAlien;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldAlien, alien));
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0: // provided
				return isProvided();
			case 1: // local
				if (resolve) return getLocal();
				return basicGetLocal();
			case 2: // alien
				if (resolve) return getAlien();
				return basicGetAlien();
		}
		return super.eGet(featureID, resolve, coreType);
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0: // provided
				setProvided((Boolean)newValue);
				return;
			case 1: // local
				setLocal((Component)newValue);
				return;
			case 2: // alien
				setAlien((Element)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
		switch (featureID) {
			case 0: // provided
				setProvided(PROVIDED_EDEFAULT);
				return;
			case 1: // local
				setLocal((Component)null);
				return;
			case 2: // alien
				setAlien((Element)null);
				return;
		}
		super.eUnset(featureID);
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0: // provided
				return provided != PROVIDED_EDEFAULT;
			case 1: // local
				return local != null;
			case 2: // alien
				return alien != null;
		}
		return super.eIsSet(featureID);
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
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

} //ComponentElementBindingImpl
