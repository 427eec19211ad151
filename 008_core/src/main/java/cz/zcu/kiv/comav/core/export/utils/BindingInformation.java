package cz.zcu.kiv.comav.core.export.utils;

import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.entmm.Element;
import cz.zcu.kiv.comav.entmm.Trait;

import java.util.List;

/**
 * Wrapper for binding info: who contains which elements.
 * 
 *
 */
public class BindingInformation {

	/**
	 * Component, which contains current trait.
	 */
	private final Component component;

	/**
	 * Trait, which contains current element.
	 */
	private final Trait trait;

	/**
	 * Construct new BindingInformation with concrete component and trait variables.
	 * 
	 * @param component The component containing the trait.
	 * @param trait The trait containing the element.
	 */
	private BindingInformation(final Component component, final Trait trait) {
		this.component = component;
		this.trait = trait;
	}

	/**
	 * Method go through all components and its traits and checks if obtained element is included.
	 * 	 
	 * @param componentList The list of components and their traits.
	 * @param element Element obtained from user selection.
	 * 
	 * @return New instance of BindingInformation constructed with given parameters,
	 * or <code>null</code> if the element was not found.
	 */
	public static BindingInformation createFromElement(final List<Component> componentList, final Element element) {
		for (Component component : componentList) {
			for (Trait trait : component.getTraitSetList()) {
				for (Element e : trait.getElementSetList()) {
					if (e == element) {
						return new BindingInformation(component, trait);
					}
				}
			}

			if (component.getComponentSetLength() > 0) {
				BindingInformation bi = createFromElement(component.getComponentSetList(), element);

				if (bi != null) {
					return bi;
				}
			}
		}

		return null;
	}

	/**
	 * @return Component value.
	 */
	public Component getComponent() {
		return component;
	}

	/**
	 * @return Trait value.
	 */
	public Trait getTrait() {
		return trait;
	}

}
