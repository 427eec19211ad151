package cz.zcu.kiv.comav.entmm.impl;

import cz.zcu.kiv.comav.entmm.Arity;
import cz.zcu.kiv.comav.entmm.Construct;
import cz.zcu.kiv.comav.entmm.ENTClassification;
import cz.zcu.kiv.comav.entmm.ENTMMPackage;
import cz.zcu.kiv.comav.entmm.Granularity;
import cz.zcu.kiv.comav.entmm.Kind;
import cz.zcu.kiv.comav.entmm.Lifecycle;
import cz.zcu.kiv.comav.entmm.Nature;
import cz.zcu.kiv.comav.entmm.Presence;
import cz.zcu.kiv.comav.entmm.Role;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>ENT Classification</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link cz.zcu.kiv.comav.entmm.impl.ENTClassificationImpl#getNature <em>
 * Nature</em>}</li>
 * <li>{@link cz.zcu.kiv.comav.entmm.impl.ENTClassificationImpl#getKind <em>Kind
 * </em>}</li>
 * <li>{@link cz.zcu.kiv.comav.entmm.impl.ENTClassificationImpl#getRole <em>Role
 * </em>}</li>
 * <li>{@link cz.zcu.kiv.comav.entmm.impl.ENTClassificationImpl#getGranularity
 * <em>Granularity</em>}</li>
 * <li>{@link cz.zcu.kiv.comav.entmm.impl.ENTClassificationImpl#getArity <em>
 * Arity</em>}</li>
 * <li>{@link cz.zcu.kiv.comav.entmm.impl.ENTClassificationImpl#getConstruct <em>
 * Construct</em>}</li>
 * <li>{@link cz.zcu.kiv.comav.entmm.impl.ENTClassificationImpl#getPresence <em>
 * Presence</em>}</li>
 * <li>{@link cz.zcu.kiv.comav.entmm.impl.ENTClassificationImpl#getLifecycle <em>
 * Lifecycle</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 * 
 */
public class ENTClassificationImpl extends EObjectImpl implements
	ENTClassification {
    /**
     * The default value of the '{@link #getNature() <em>Nature</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getNature()
     * @generated
     * @ordered
     */
    protected static final Nature NATURE_EDEFAULT = Nature.SYNTAX;

    /**
     * The cached value of the '{@link #getNature() <em>Nature</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getNature()
     * @generated
     * @ordered
     */
    protected Nature nature = NATURE_EDEFAULT;

    /**
     * The default value of the '{@link #getKind() <em>Kind</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getKind()
     * @generated
     * @ordered
     */
    protected static final Kind KIND_EDEFAULT = Kind.OPERATIONAL;

    /**
     * The cached value of the '{@link #getKind() <em>Kind</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getKind()
     * @generated
     * @ordered
     */
    protected Kind kind = KIND_EDEFAULT;

    /**
     * The default value of the '{@link #getRole() <em>Role</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getRole()
     * @generated
     * @ordered
     */
    protected static final Role ROLE_EDEFAULT = Role.PROVIDED;

    /**
     * The cached value of the '{@link #getRole() <em>Role</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getRole()
     * @generated
     * @ordered
     */
    protected Role role = ROLE_EDEFAULT;

    /**
     * The default value of the '{@link #getGranularity() <em>Granularity</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getGranularity()
     * @generated
     * @ordered
     */
    protected static final Granularity GRANULARITY_EDEFAULT = Granularity.ITEM;

    /**
     * The cached value of the '{@link #getGranularity() <em>Granularity</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getGranularity()
     * @generated
     * @ordered
     */
    protected Granularity granularity = GRANULARITY_EDEFAULT;

    /**
     * The default value of the '{@link #getArity() <em>Arity</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getArity()
     * @generated
     * @ordered
     */
    protected static final Arity ARITY_EDEFAULT = Arity.SINGLE;

    /**
     * The cached value of the '{@link #getArity() <em>Arity</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getArity()
     * @generated
     * @ordered
     */
    protected Arity arity = ARITY_EDEFAULT;

    /**
     * The default value of the '{@link #getConstruct() <em>Construct</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getConstruct()
     * @generated
     * @ordered
     */
    protected static final Construct CONSTRUCT_EDEFAULT = Construct.CONSTANT;

    /**
     * The cached value of the '{@link #getConstruct() <em>Construct</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getConstruct()
     * @generated
     * @ordered
     */
    protected Construct construct = CONSTRUCT_EDEFAULT;

    /**
     * The default value of the '{@link #getPresence() <em>Presence</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getPresence()
     * @generated
     * @ordered
     */
    protected static final Presence PRESENCE_EDEFAULT = Presence.MANDATORY;

    /**
     * The cached value of the '{@link #getPresence() <em>Presence</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getPresence()
     * @generated
     * @ordered
     */
    protected Presence presence = PRESENCE_EDEFAULT;

    /**
     * The cached value of the '{@link #getLifecycle() <em>Lifecycle</em>}'
     * attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getLifecycle()
     * @generated
     * @ordered
     */
    protected EList<Lifecycle> lifecycle;

    /**
     * The empty array returned by '{@link #getLifecycle() <em>Lifecycle</em>}'
     * when the list is unset or empty.
     * 
     * @see #getLifecycle()
     * @generated
     */
    protected static final Lifecycle[] LIFECYCLE_EEMPTY_ARRAY = new Lifecycle[0];

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected ENTClassificationImpl() {
	super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
	return ENTMMPackage.Literals.ENT_CLASSIFICATION;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Nature getNature() {
	return nature;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setNature(Nature newNature) {
	Nature oldNature = nature;
	nature = newNature == null ? NATURE_EDEFAULT : newNature;
	if (eNotificationRequired())
	    eNotify(new ENotificationImpl(this, Notification.SET,
		    ENTMMPackage.ENT_CLASSIFICATION__NATURE, oldNature, nature));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Kind getKind() {
	return kind;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setKind(Kind newKind) {
	Kind oldKind = kind;
	kind = newKind == null ? KIND_EDEFAULT : newKind;
	if (eNotificationRequired())
	    eNotify(new ENotificationImpl(this, Notification.SET,
		    ENTMMPackage.ENT_CLASSIFICATION__KIND, oldKind, kind));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Role getRole() {
	return role;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setRole(Role newRole) {
	Role oldRole = role;
	role = newRole == null ? ROLE_EDEFAULT : newRole;
	if (eNotificationRequired())
	    eNotify(new ENotificationImpl(this, Notification.SET,
		    ENTMMPackage.ENT_CLASSIFICATION__ROLE, oldRole, role));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Granularity getGranularity() {
	return granularity;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setGranularity(Granularity newGranularity) {
	Granularity oldGranularity = granularity;
	granularity = newGranularity == null ? GRANULARITY_EDEFAULT
		: newGranularity;
	if (eNotificationRequired())
	    eNotify(new ENotificationImpl(this, Notification.SET,
		    ENTMMPackage.ENT_CLASSIFICATION__GRANULARITY, oldGranularity,
		    granularity));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Arity getArity() {
	return arity;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setArity(Arity newArity) {
	Arity oldArity = arity;
	arity = newArity == null ? ARITY_EDEFAULT : newArity;
	if (eNotificationRequired())
	    eNotify(new ENotificationImpl(this, Notification.SET,
		    ENTMMPackage.ENT_CLASSIFICATION__ARITY, oldArity, arity));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Construct getConstruct() {
	return construct;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setConstruct(Construct newConstruct) {
	Construct oldConstruct = construct;
	construct = newConstruct == null ? CONSTRUCT_EDEFAULT : newConstruct;
	if (eNotificationRequired())
	    eNotify(new ENotificationImpl(this, Notification.SET,
		    ENTMMPackage.ENT_CLASSIFICATION__CONSTRUCT, oldConstruct,
		    construct));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Presence getPresence() {
	return presence;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setPresence(Presence newPresence) {
	Presence oldPresence = presence;
	presence = newPresence == null ? PRESENCE_EDEFAULT : newPresence;
	if (eNotificationRequired())
	    eNotify(new ENotificationImpl(this, Notification.SET,
		    ENTMMPackage.ENT_CLASSIFICATION__PRESENCE, oldPresence,
		    presence));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Lifecycle[] getLifecycle() {
	if (lifecycle == null || lifecycle.isEmpty()) {
	    return LIFECYCLE_EEMPTY_ARRAY;
	}
	BasicEList<Lifecycle> list = (BasicEList<Lifecycle>) lifecycle;
	list.shrink();
	return (Lifecycle[]) list.data();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Lifecycle getLifecycle(int index) {
	return getLifecycleList().get(index);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public int getLifecycleLength() {
	return lifecycle == null ? 0 : lifecycle.size();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setLifecycle(Lifecycle[] newLifecycle) {
	((BasicEList<Lifecycle>) getLifecycleList()).setData(
		newLifecycle.length, newLifecycle);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setLifecycle(int index, Lifecycle element) {
	getLifecycleList().set(index, element);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public EList<Lifecycle> getLifecycleList() {
	if (lifecycle == null) {
	    lifecycle = new EDataTypeUniqueEList<Lifecycle>(Lifecycle.class,
		    this, ENTMMPackage.ENT_CLASSIFICATION__LIFECYCLE);
	}
	return lifecycle;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
	switch (featureID) {
	case ENTMMPackage.ENT_CLASSIFICATION__NATURE:
	    return getNature();
	case ENTMMPackage.ENT_CLASSIFICATION__KIND:
	    return getKind();
	case ENTMMPackage.ENT_CLASSIFICATION__ROLE:
	    return getRole();
	case ENTMMPackage.ENT_CLASSIFICATION__GRANULARITY:
	    return getGranularity();
	case ENTMMPackage.ENT_CLASSIFICATION__ARITY:
	    return getArity();
	case ENTMMPackage.ENT_CLASSIFICATION__CONSTRUCT:
	    return getConstruct();
	case ENTMMPackage.ENT_CLASSIFICATION__PRESENCE:
	    return getPresence();
	case ENTMMPackage.ENT_CLASSIFICATION__LIFECYCLE:
	    return getLifecycleList();
	}
	return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
	switch (featureID) {
	case ENTMMPackage.ENT_CLASSIFICATION__NATURE:
	    setNature((Nature) newValue);
	    return;
	case ENTMMPackage.ENT_CLASSIFICATION__KIND:
	    setKind((Kind) newValue);
	    return;
	case ENTMMPackage.ENT_CLASSIFICATION__ROLE:
	    setRole((Role) newValue);
	    return;
	case ENTMMPackage.ENT_CLASSIFICATION__GRANULARITY:
	    setGranularity((Granularity) newValue);
	    return;
	case ENTMMPackage.ENT_CLASSIFICATION__ARITY:
	    setArity((Arity) newValue);
	    return;
	case ENTMMPackage.ENT_CLASSIFICATION__CONSTRUCT:
	    setConstruct((Construct) newValue);
	    return;
	case ENTMMPackage.ENT_CLASSIFICATION__PRESENCE:
	    setPresence((Presence) newValue);
	    return;
	case ENTMMPackage.ENT_CLASSIFICATION__LIFECYCLE:
	    getLifecycleList().clear();
	    getLifecycleList().addAll((Collection<? extends Lifecycle>) newValue);
	    return;
	}
	super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
	switch (featureID) {
	case ENTMMPackage.ENT_CLASSIFICATION__NATURE:
	    setNature(NATURE_EDEFAULT);
	    return;
	case ENTMMPackage.ENT_CLASSIFICATION__KIND:
	    setKind(KIND_EDEFAULT);
	    return;
	case ENTMMPackage.ENT_CLASSIFICATION__ROLE:
	    setRole(ROLE_EDEFAULT);
	    return;
	case ENTMMPackage.ENT_CLASSIFICATION__GRANULARITY:
	    setGranularity(GRANULARITY_EDEFAULT);
	    return;
	case ENTMMPackage.ENT_CLASSIFICATION__ARITY:
	    setArity(ARITY_EDEFAULT);
	    return;
	case ENTMMPackage.ENT_CLASSIFICATION__CONSTRUCT:
	    setConstruct(CONSTRUCT_EDEFAULT);
	    return;
	case ENTMMPackage.ENT_CLASSIFICATION__PRESENCE:
	    setPresence(PRESENCE_EDEFAULT);
	    return;
	case ENTMMPackage.ENT_CLASSIFICATION__LIFECYCLE:
	    getLifecycleList().clear();
	    return;
	}
	super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
	switch (featureID) {
	case ENTMMPackage.ENT_CLASSIFICATION__NATURE:
	    return nature != NATURE_EDEFAULT;
	case ENTMMPackage.ENT_CLASSIFICATION__KIND:
	    return kind != KIND_EDEFAULT;
	case ENTMMPackage.ENT_CLASSIFICATION__ROLE:
	    return role != ROLE_EDEFAULT;
	case ENTMMPackage.ENT_CLASSIFICATION__GRANULARITY:
	    return granularity != GRANULARITY_EDEFAULT;
	case ENTMMPackage.ENT_CLASSIFICATION__ARITY:
	    return arity != ARITY_EDEFAULT;
	case ENTMMPackage.ENT_CLASSIFICATION__CONSTRUCT:
	    return construct != CONSTRUCT_EDEFAULT;
	case ENTMMPackage.ENT_CLASSIFICATION__PRESENCE:
	    return presence != PRESENCE_EDEFAULT;
	case ENTMMPackage.ENT_CLASSIFICATION__LIFECYCLE:
	    return lifecycle != null && !lifecycle.isEmpty();
	}
	return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String toString() {
	if (eIsProxy())
	    return super.toString();

	StringBuffer result = new StringBuffer(super.toString());
	result.append(" (nature: ");
	result.append(nature);
	result.append(", kind: ");
	result.append(kind);
	result.append(", role: ");
	result.append(role);
	result.append(", granularity: ");
	result.append(granularity);
	result.append(", arity: ");
	result.append(arity);
	result.append(", construct: ");
	result.append(construct);
	result.append(", presence: ");
	result.append(presence);
	result.append(", lifecycle: ");
	result.append(lifecycle);
	result.append(')');
	return result.toString();
    }

} //ENTClassificationImpl
