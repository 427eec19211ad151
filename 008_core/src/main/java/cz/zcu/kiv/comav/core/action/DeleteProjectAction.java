/*
 * Deletes the project currently set on this action once the user confirms a modal dialog that
 * names the project. After OK it deletes the project through the workspace manager and removes it
 * from the project view group. It then clears the project from every tracked project action, so
 * none of them still targets the deleted project. The dialog reads the project name when it is
 * constructed, so a project must be set before the action runs.
 */
package cz.zcu.kiv.comav.core.action;

import cz.zcu.kiv.comav.core.utils.Messages;
import cz.zcu.kiv.comav.core.utils.WorkspaceManager;
import cz.zcu.kiv.comav.core.views.utils.ProjectViewGroup;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;

class DeleteProjectAction extends CommonActionWithProject {

	/**
	 * Used both as the action id and as the command definition id that key bindings refer to.
	 */
	static final String ID = "cz.zcu.kiv.comav.core.deleteProject";

	DeleteProjectAction(IWorkbenchWindow window) {
		super(window);
		setId(ID);
		setActionDefinitionId(ID);
		
		setText(Messages.DELETE_TEXT);
		setToolTipText(Messages.DELETE_TOOLTIP);
		setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin("cz.zcu.kiv.comav.core", "icons/delete.gif"));
	}

	@Override
	public void runAction() {
		// Parents the dialog on the currently active window's shell rather than on the window
		// given to the constructor.
		Shell currentShell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		ProjectDeleteDialog deleteDialog = new ProjectDeleteDialog(currentShell);
		// Cancelling or closing the dialog leaves the project and the views unchanged.
		if(deleteDialog.open() == Dialog.OK){
			WorkspaceManager.deleteProject(project);
			ProjectViewGroup.getInstance().removeProject(project);
			// Resets the project on all rename, delete and Open With actions to null after the
			// removal.
			ProjectActionsFactory.clearActionsProject();
		}
	}
	
	private class ProjectDeleteDialog extends Dialog{
		private String projectName;
		
		protected ProjectDeleteDialog(Shell parentShell) {
			super(parentShell);
			// project is the enclosing action's field; the name is read once here, so a null
			// project fails when the dialog is created.
			projectName = project.getName();
		}
		
		@Override
		protected void configureShell(Shell newShell) {
			super.configureShell(newShell);
			newShell.setText(Messages.PROJECT_DELETE_TITLE);
			newShell.setImage(AbstractUIPlugin.imageDescriptorFromPlugin("cz.zcu.kiv.comav.core", "icons/delete.gif").createImage());
		}
		
		@Override
		protected Control createDialogArea(Composite parent) {
			Composite composite = new Composite(parent, SWT.NONE);
			GridLayout layout = new GridLayout(1, false);
			composite.setLayout(layout);
			Label projectDeletionLabel = new Label(composite, SWT.NONE);
			// The message template receives the project name as its only format argument.
			projectDeletionLabel.setText(String.format(
					Messages.PROJECT_DELETE_LABEL, projectName));
			// The label is centred in its cell and does not take extra space when the dialog
			// grows.
			GridData gridData = new GridData(GridData.CENTER, GridData.CENTER, false, false);
			gridData.widthHint  = convertHeightInCharsToPixels(25);
			gridData.heightHint = convertHeightInCharsToPixels(3);
			projectDeletionLabel.setLayoutData(gridData);
			return composite;
		}
	}
	
}
