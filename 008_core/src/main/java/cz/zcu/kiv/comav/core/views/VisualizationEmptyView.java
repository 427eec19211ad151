/*
 * Provides an empty workbench view: it creates no controls, and taking focus does nothing at all.
 */
package cz.zcu.kiv.comav.core.views;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class VisualizationEmptyView extends ViewPart {

	public static final String ID = "cz.zcu.kiv.comav.core.views.emptyView";
	
	@Override
	public void createPartControl(Composite parent) {
	}

	@Override
	public void setFocus() {
	}
}
