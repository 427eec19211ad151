package cz.zcu.kiv.comav.entmm;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Element Component Binding</b></em>'.
 * A binding of a local element to an alien component.
 * <!-- end-user-doc -->
 *
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getElementComponentBinding()
 * @model
 * @generated
 */
public interface ElementComponentBinding extends Binding {

	/**
	 * Returns the value of the '<em><b>Local</b></em>' feature.
	 * @generated
	 */
	Element getLocal();

	/**
	 * Sets the value of the '{@link #getLocal <em>Local</em>}' feature.
	 * @generated
	 */
	void setLocal(Element value);

	/**
	 * Returns the value of the '<em><b>Alien</b></em>' feature.
	 * @generated
	 */
	Component getAlien();

	/**
	 * Sets the value of the '{@link #getAlien <em>Alien</em>}' feature.
	 * @generated
	 */
	void setAlien(Component value);

} // ElementComponentBinding
