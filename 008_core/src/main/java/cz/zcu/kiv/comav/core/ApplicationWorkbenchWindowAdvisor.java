/*
 * Configures each workbench window. Before opening, it sets a 1000 by 700 size, hides the cool bar
 * and status line, and titles the window with the workspace path. After opening, it queues loading
 * the workspace projects into the Projects view and then announcing the visualizers. After
 * closing, it saves the workspace. The action bars come from ApplicationActionBarAdvisor.
 */
package cz.zcu.kiv.comav.core;

import cz.zcu.kiv.comav.core.model.CommonLoaderPlugin;
import cz.zcu.kiv.comav.core.utils.PluginsInitialization;
import cz.zcu.kiv.comav.core.utils.WorkspaceManager;
import cz.zcu.kiv.comav.core.views.utils.ProjectViewGroup;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

	public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	@Override
	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		return new ApplicationActionBarAdvisor(configurer);
	}

	@Override
	public void preWindowOpen() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		configurer.setInitialSize(new Point(1000, 700));
		configurer.setShowCoolBar(false);
		configurer.setShowStatusLine(false);
		// The path comes from the instance location that Application sets before the workbench
		// runs, so it is present here.
		configurer.setTitle("ComAV - " + Platform.getInstanceLocation().getURL().getPath());
	}

	/**
	 * Loads the projects of the workspace into the Projects view and announces the visualizers,
	 * once the window's views are made (a restored window makes them after this call).
	 */
	@Override
	public void postWindowOpen() {
		final IWorkbenchWindow window = getWindowConfigurer().getWindow();
		window.getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				WorkspaceManager.loadWorkspace();
				// Each loaded project is added to the single shared ProjectViewGroup instance.
				for (CommonLoaderPlugin project : WorkspaceManager.getProjectList()) {
					ProjectViewGroup.getInstance().addProject(project);
				}
				// Called after the projects are added, with the same window.
				PluginsInitialization.initialize(window);
			}
		});
	}

	/**
	 * Saves the new projects into the workspace.
	 */
	@Override
	public void postWindowClose() {
		WorkspaceManager.saveWorkspace();
	}
}
