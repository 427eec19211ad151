package cz.zcu.kiv.comav.entmm;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Component Element Binding</b></em>'.
 * A binding of a local component to an alien element.
 * <!-- end-user-doc -->
 *
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getComponentElementBinding()
 * @model
 * @generated
 */
public interface ComponentElementBinding extends Binding {

	/**
	 * Returns the value of the '<em><b>Local</b></em>' feature.
	 * @generated
	 */
	Component getLocal();

	/**
	 * Sets the value of the '{@link #getLocal <em>Local</em>}' feature.
	 * @generated
	 */
	void setLocal(Component value);

	/**
	 * Returns the value of the '<em><b>Alien</b></em>' feature.
	 * @generated
	 */
	Element getAlien();

	/**
	 * Sets the value of the '{@link #getAlien <em>Alien</em>}' feature.
	 * @generated
	 */
	void setAlien(Element value);

} // ComponentElementBinding
