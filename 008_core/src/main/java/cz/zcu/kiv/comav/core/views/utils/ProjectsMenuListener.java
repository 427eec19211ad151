/*
 * Fills the project tree's context menu each time it is about to show. The owning view calls
 * setProjectSelected to say whether a project is selected. Only then is the viewer's current
 * selection read, and if its first element is a loader project, an open-with submenu of visualizer
 * actions is added, followed by the project's own actions.
 */
package cz.zcu.kiv.comav.core.views.utils;

import cz.zcu.kiv.comav.core.action.ProjectActionsFactory;
import cz.zcu.kiv.comav.core.model.CommonLoaderPlugin;
import cz.zcu.kiv.comav.core.utils.Messages;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IWorkbenchWindow;

public class ProjectsMenuListener implements IMenuListener {
	

	private TreeViewer treeViewer;
	private IWorkbenchWindow window;
	/**
	 * Starts false, so no project entries are added until setProjectSelected(true) is called.
	 */
	private boolean projectSelected;

	public ProjectsMenuListener(TreeViewer treeViewer, IWorkbenchWindow window) {
		super();
		this.treeViewer = treeViewer;
		this.window = window;
		this.projectSelected = false;
	}

	@Override
	public void menuAboutToShow(IMenuManager manager) {
		if(!projectSelected){
			new MenuManager("New");
		} else {
			ISelection sel = treeViewer.getSelection();
			if (sel instanceof IStructuredSelection) {
				IStructuredSelection ss = (IStructuredSelection) sel;
				// Only the first selected element is considered; with several projects selected,
				// the menu acts on the first one.
				Object selElement = ss.getFirstElement();
				if (selElement instanceof CommonLoaderPlugin) { // project selected
					CommonLoaderPlugin cp = (CommonLoaderPlugin) selElement;
					
					// The submenu is built afresh on every showing, so its actions match the
					// project selected at that moment.
					MenuManager visualizersMenuManager = new MenuManager(Messages.OPEN_WITH_TEXT);
					Action[] actions = ProjectActionsFactory.getProjectVisualizersAction(window, cp);
					for (Action action : actions) {
						visualizersMenuManager.add(action);
					}
					manager.add(visualizersMenuManager);
					
					// Project actions go directly into the context menu after the submenu, in the
					// order the factory returns them.
					actions = ProjectActionsFactory.getProjectActions(window, cp);
					for (Action action : actions) {
						manager.add(action);
					}
				}
			}
			
		}


	}
	
	public void setProjectSelected(boolean selected) {
		projectSelected = selected;
	}

}
