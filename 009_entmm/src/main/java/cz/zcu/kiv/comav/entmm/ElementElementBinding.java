package cz.zcu.kiv.comav.entmm;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Element Element Binding</b></em>'.
 * A binding of a local element to an alien element.
 * <!-- end-user-doc -->
 *
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getElementElementBinding()
 * @model
 * @generated
 */
public interface ElementElementBinding extends Binding {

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
	Element getAlien();

	/**
	 * Sets the value of the '{@link #getAlien <em>Alien</em>}' feature.
	 * @generated
	 */
	void setAlien(Element value);

} // ElementElementBinding
