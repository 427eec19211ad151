/*
 * Declares the callback an overlay uses to report a double click on a named element of a trait of
 * a component.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay;

import cz.zcu.kiv.comav.entmm.Component;

public interface IOverlayElementObserver
	{
		public void doubleClickOccurred(Component component,String traitName,String elementName);
	}
