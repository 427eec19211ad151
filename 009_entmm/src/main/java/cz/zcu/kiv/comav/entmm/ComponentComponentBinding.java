package cz.zcu.kiv.comav.entmm;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Component Component Binding</b></em>'.
 * A binding of a local component to an alien component.
 * <!-- end-user-doc -->
 *
 * @see cz.zcu.kiv.comav.entmm.ENTMMPackage#getComponentComponentBinding()
 * @model
 * @generated
 */
public interface ComponentComponentBinding extends Binding {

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
	Component getAlien();

	/**
	 * Sets the value of the '{@link #getAlien <em>Alien</em>}' feature.
	 * @generated
	 */
	void setAlien(Component value);

} // ComponentComponentBinding
