/*
 * Base for actions that work on one project. Each instance listens to the window's selection and
 * takes a selected project, or a component item's parent project, as the current project. The
 * action is enabled only while a project is set. run calls the subclass's runAction only when a
 * project exists; dispose unhooks the listener and drops both references.
 */
package cz.zcu.kiv.comav.core.action;

import cz.zcu.kiv.comav.core.model.CommonLoaderPlugin;
import cz.zcu.kiv.comav.core.views.utils.ProjectViewComponent;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory.IWorkbenchAction;

/**
 * An action on one project: the project chosen in the Projects view
 * (selected, or set by the view's context menu). Disabled while there is none.
 */
public abstract class CommonActionWithProject extends Action implements IWorkbenchAction, ISelectionListener {

	protected IWorkbenchWindow window;

	protected CommonLoaderPlugin project;

	public CommonActionWithProject(IWorkbenchWindow window) {
		this.window = window;
		// Starts disabled because no selection has been seen yet.
		setEnabled(false);
		window.getSelectionService().addSelectionListener(this);
	}

	public void setProject(CommonLoaderPlugin project) {
		this.project = project;
		setEnabled(project != null);
	}

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// A selection that is not structured leaves the current project unchanged.
		if (selection instanceof IStructuredSelection) {
			Object item = ((IStructuredSelection) selection).getFirstElement();
			if (item instanceof ProjectViewComponent) {
				item = ((ProjectViewComponent) item).getParent();
			}
			// Anything else, including an empty selection, clears the project and disables the
			// action.
			setProject(item instanceof CommonLoaderPlugin ? (CommonLoaderPlugin) item : null);
		}
	}

	/**
	 * Runs the action on the project.
	 */
	public abstract void runAction();

	@Override
	public void run() {
		if (project != null) {
			runAction();
		}
	}

	@Override
	public void dispose() {
		// The null check lets dispose run a second time without failing.
		if (window != null) {
			window.getSelectionService().removeSelectionListener(this);
		}
		window = null;
		project = null;
	}
}
