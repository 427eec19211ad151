/*
 * Lays out the initial perspective: the editor area stays visible, the projects view sits to its
 * left as a standalone view without a title bar, and the console view sits below it.
 */
package cz.zcu.kiv.comav.core;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.console.IConsoleConstants;

public class Perspective implements IPerspectiveFactory {

	/**
	 * The same id that the workbench advisor returns as the initial perspective.
	 */
	public static final String ID = "cz.zcu.kiv.comav.core.perspective";
	
	@Override
	public void createInitialLayout(IPageLayout layout) {
		layout.setEditorAreaVisible(true);
		layout.addStandaloneView("cz.zcu.kiv.comav.core.views.projectsView", false, IPageLayout.LEFT, 0.4f, layout.getEditorArea());
		layout.addView(IConsoleConstants.ID_CONSOLE_VIEW, IPageLayout.BOTTOM, 0.6f, layout.getEditorArea());
	}
	
}
