package cz.zcu.kiv.comav.entmm.impl;

import cz.zcu.kiv.comav.entmm.Binding;
import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.entmm.ComponentType;
import cz.zcu.kiv.comav.entmm.ENTMMPackage;
import cz.zcu.kiv.comav.entmm.Tag;
import cz.zcu.kiv.comav.entmm.Trait;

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
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Component</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link ComponentImpl#getName <em>Name</em>}</li>
 *   <li>{@link ComponentImpl#getDef <em>Def</em>}</li>
 *   <li>{@link ComponentImpl#getTagSet <em>Tag Set</em>}</li>
 *   <li>{@link ComponentImpl#getTraitSet <em>Trait Set</em>}</li>
 *   <li>{@link ComponentImpl#getBindings <em>Bindings</em>}</li>
 *   <li>{@link ComponentImpl#getComponentSet <em>Component Set</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ComponentImpl extends EObjectImpl implements Component {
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
	 * The cached value of the '{@link #getDef() <em>Def</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDef()
	 * @generated
	 * @ordered
	 */
	protected ComponentType def;

	/**
	 * The cached value of the '{@link #getTagSet() <em>Tag Set</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTagSet()
	 * @generated
	 * @ordered
	 */
	protected EList<Tag> tagSet;

	/**
	 * The empty value for the '{@link #getTagSet() <em>Tag Set</em>}' array accessor.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTagSet()
	 * @generated
	 * @ordered
	 */
	protected static final Tag[] TAG_SET_EEMPTY_ARRAY = new Tag[0];

	/**
	 * The cached value of the '{@link #getTraitSet() <em>Trait Set</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTraitSet()
	 * @generated
	 * @ordered
	 */
	protected EList<Trait> traitSet;

	/**
	 * The empty value for the '{@link #getTraitSet() <em>Trait Set</em>}' array accessor.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTraitSet()
	 * @generated
	 * @ordered
	 */
	protected static final Trait[] TRAIT_SET_EEMPTY_ARRAY = new Trait[0];

	/**
	 * The cached value of the '{@link #getBindings() <em>Bindings</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBindings()
	 * @generated
	 * @ordered
	 */
	protected EList<Binding> bindings;

	/**
	 * The empty value for the '{@link #getBindings() <em>Bindings</em>}' array accessor.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBindings()
	 * @generated
	 * @ordered
	 */
	protected static final Binding[] BINDINGS_EEMPTY_ARRAY = new Binding[0];

	/**
	 * The cached value of the '{@link #getComponentSet() <em>Component Set</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComponentSet()
	 * @generated
	 * @ordered
	 */
	protected EList<Component> componentSet;

	/**
	 * The empty value for the '{@link #getComponentSet() <em>Component Set</em>}' array accessor.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComponentSet()
	 * @generated
	 * @ordered
	 */
	protected static final Component[] COMPONENT_SET_EEMPTY_ARRAY = new Component[0];

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ComponentImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ENTMMPackage.Literals.COMPONENT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ComponentType getDef() {
		if (def != null && def.eIsProxy()) {
			InternalEObject oldDef = (InternalEObject) def;
			def = (ComponentType) eResolveProxy(oldDef);
			if (def != oldDef) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldDef, def));
			}
		}
		return def;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ComponentType basicGetDef() {
		return def;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDef(ComponentType newDef) {
		ComponentType oldDef = def;
		def = newDef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDef, def));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Tag[] getTagSet() {
		if (tagSet == null || tagSet.isEmpty())
			return TAG_SET_EEMPTY_ARRAY;
		BasicEList<Tag> list = (BasicEList<Tag>) tagSet;
		list.shrink();
		return (Tag[]) list.data();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Tag getTagSet(int index) {
		return getTagSetList().get(index);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getTagSetLength() {
		return tagSet == null ? 0 : tagSet.size();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTagSet(Tag[] newTagSet) {
		((BasicEList<Tag>) getTagSetList()).setData(newTagSet.length, newTagSet);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTagSet(int index, Tag element) {
		getTagSetList().set(index, element);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Tag> getTagSetList() {
		if (tagSet == null) {
			tagSet = new EObjectContainmentEList<Tag>(Tag.class, this, 2);
		}
		return tagSet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Trait[] getTraitSet() {
		if (traitSet == null || traitSet.isEmpty())
			return TRAIT_SET_EEMPTY_ARRAY;
		BasicEList<Trait> list = (BasicEList<Trait>) traitSet;
		list.shrink();
		return (Trait[]) list.data();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Trait getTraitSet(int index) {
		return getTraitSetList().get(index);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getTraitSetLength() {
		return traitSet == null ? 0 : traitSet.size();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTraitSet(Trait[] newTraitSet) {
		((BasicEList<Trait>) getTraitSetList()).setData(newTraitSet.length, newTraitSet);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTraitSet(int index, Trait element) {
		getTraitSetList().set(index, element);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Trait> getTraitSetList() {
		if (traitSet == null) {
			traitSet = new EObjectContainmentEList<Trait>(Trait.class, this, 3);
		}
		return traitSet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Binding[] getBindings() {
		if (bindings == null || bindings.isEmpty())
			return BINDINGS_EEMPTY_ARRAY;
		BasicEList<Binding> list = (BasicEList<Binding>) bindings;
		list.shrink();
		return (Binding[]) list.data();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Binding getBindings(int index) {
		return getBindingsList().get(index);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getBindingsLength() {
		return bindings == null ? 0 : bindings.size();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setBindings(Binding[] newBindings) {
		((BasicEList<Binding>) getBindingsList()).setData(newBindings.length, newBindings);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setBindings(int index, Binding element) {
		getBindingsList().set(index, element);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Binding> getBindingsList() {
		if (bindings == null) {
			bindings = new EObjectContainmentEList<Binding>(Binding.class, this, 4);
		}
		return bindings;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Component[] getComponentSet() {
		if (componentSet == null || componentSet.isEmpty())
			return COMPONENT_SET_EEMPTY_ARRAY;
		BasicEList<Component> list = (BasicEList<Component>) componentSet;
		list.shrink();
		return (Component[]) list.data();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Component getComponentSet(int index) {
		return getComponentSetList().get(index);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getComponentSetLength() {
		return componentSet == null ? 0 : componentSet.size();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setComponentSet(Component[] newComponentSet) {
		((BasicEList<Component>) getComponentSetList()).setData(newComponentSet.length, newComponentSet);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setComponentSet(int index, Component element) {
		getComponentSetList().set(index, element);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Component> getComponentSetList() {
		if (componentSet == null) {
			componentSet = new EObjectResolvingEList<Component>(Component.class, this, 5);
		}
		return componentSet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2: // tagSet
				return ((InternalEList<?>) getTagSetList()).basicRemove(otherEnd, msgs);
			case 3: // traitSet
				return ((InternalEList<?>) getTraitSetList()).basicRemove(otherEnd, msgs);
			case 4: // bindings
				return ((InternalEList<?>) getBindingsList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0: // name
				return getName();
			case 1: // def
				if (resolve) return getDef();
				return basicGetDef();
			case 2: // tagSet
				return getTagSetList();
			case 3: // traitSet
				return getTraitSetList();
			case 4: // bindings
				return getBindingsList();
			case 5: // componentSet
				return getComponentSetList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0: // name
				setName((String) newValue);
				return;
			case 1: // def
				setDef((ComponentType) newValue);
				return;
			case 2: // tagSet
				getTagSetList().clear();
				getTagSetList().addAll((Collection<? extends Tag>) newValue);
				return;
			case 3: // traitSet
				getTraitSetList().clear();
				getTraitSetList().addAll((Collection<? extends Trait>) newValue);
				return;
			case 4: // bindings
				getBindingsList().clear();
				getBindingsList().addAll((Collection<? extends Binding>) newValue);
				return;
			case 5: // componentSet
				getComponentSetList().clear();
				getComponentSetList().addAll((Collection<? extends Component>) newValue);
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
			case 0: // name
				setName(NAME_EDEFAULT);
				return;
			case 1: // def
				setDef((ComponentType) null);
				return;
			case 2: // tagSet
				getTagSetList().clear();
				return;
			case 3: // traitSet
				getTraitSetList().clear();
				return;
			case 4: // bindings
				getBindingsList().clear();
				return;
			case 5: // componentSet
				getComponentSetList().clear();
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
			case 0: // name
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1: // def
				return def != null;
			case 2: // tagSet
				return tagSet != null && !tagSet.isEmpty();
			case 3: // traitSet
				return traitSet != null && !traitSet.isEmpty();
			case 4: // bindings
				return bindings != null && !bindings.isEmpty();
			case 5: // componentSet
				return componentSet != null && !componentSet.isEmpty();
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
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} // ComponentImpl
