/*
 * Renames the project currently set on this action through a modal dialog. The dialog's text field
 * is filled with the current name, and the whole name is selected. Pressing OK with an empty field
 * shows an error and keeps the dialog open. After a valid OK, runAction asks the project view
 * group whether the new name clashes. Only if it does not is the project renamed through the
 * workspace manager; otherwise an error dialog is shown.
 */
package cz.zcu.kiv.comav.core.action;

import cz.zcu.kiv.comav.core.export.utils.ComAVException;
import cz.zcu.kiv.comav.core.export.utils.ExceptionDialog;
import cz.zcu.kiv.comav.core.utils.Messages;
import cz.zcu.kiv.comav.core.utils.WorkspaceManager;
import cz.zcu.kiv.comav.core.views.utils.ProjectViewGroup;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

class RenameProjectAction extends CommonActionWithProject {

	/**
	 * Serves as both the action id and the command definition id.
	 */
	static final String ID = "cz.zcu.kiv.comav.core.renameProject";

	RenameProjectAction(IWorkbenchWindow window) {
		super(window);
		setId(ID);
		setActionDefinitionId(ID);
		
		setText(Messages.RENAME_TEXT);
		setToolTipText(Messages.RENAME_TOOLTIP);
	}

	@Override
	public void runAction() {
		Shell currentShell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		ProjectRenameDialog renameDialog = new ProjectRenameDialog(currentShell);
		if(renameDialog.open() == Dialog.OK){
			// When containsProject reports a match for the new name, the project is left unchanged
			// and the error dialog explains why.
			if(!ProjectViewGroup.getInstance().containsProject(project, renameDialog.getNewProjectName())){
				WorkspaceManager.renameProject(project, renameDialog.getNewProjectName());
			}else{
				ExceptionDialog.handleException(new ComAVException(Messages.RENAMING_SAME_ERROR),
						Messages.RENAMING_ERROR);
			}
		}
	}
	
	private class ProjectRenameDialog extends Dialog{
		
		private Text projectNameText;
		/**
		 * Holds the current name until OK is pressed, then the typed name; the caller reads it
		 * through getNewProjectName after the dialog has closed and its Text widget is disposed.
		 */
		private String projectName;
		
		protected ProjectRenameDialog(Shell parentShell) {
			super(parentShell);
			// Read from the enclosing action, so the project must be set before the dialog is
			// built.
			projectName = project.getName();
		}
		
		@Override
		protected void configureShell(Shell newShell) {
			super.configureShell(newShell);
			newShell.setText(Messages.PROJECT_NEW_NAME_TITLE);
		}
		
		@Override
		protected Control createDialogArea(Composite parent) {
			Composite composite = new Composite(parent, SWT.NONE);
			// Two columns: the label on the left, right-aligned, and the text field on the right,
			// growing horizontally.
			GridLayout layout = new GridLayout(2, false);
			composite.setLayout(layout);
			Label projectNameLabel = new Label(composite, SWT.NONE);
			projectNameLabel.setText(Messages.PROJECT_NEW_NAME_LABEL);
			projectNameLabel.setLayoutData(new GridData(GridData.END, GridData.CENTER, false, false));
			projectNameText = new Text(composite, SWT.BORDER);
			projectNameText.setText(projectName);
			// Selecting the whole name means typing replaces it rather than adding to it.
			projectNameText.setSelection(0, projectName.length());
			GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, false);
			gridData.widthHint = convertHeightInCharsToPixels(20);
			projectNameText.setLayoutData(gridData);
			return composite;
		}
		
		@Override
		protected void okPressed() {
			// Copied while the widget still exists, because it is disposed once the dialog closes.
			projectName = projectNameText.getText();
			// Only a zero-length name is rejected; a name made only of spaces, such as " ", passes
			// this check.
			if(projectName.length() == 0){
				MessageDialog.openError(getShell(), Messages.PROJECT_EMPTY_NAME_TITLE, Messages.PROJECT_EMPTY_NAME);
				// Returning without calling super keeps the dialog open, so the user can correct
				// the name.
				return;
			}
			super.okPressed();
		}
		
		public String getNewProjectName(){
			return projectName;
		}
		
	}
	
}
