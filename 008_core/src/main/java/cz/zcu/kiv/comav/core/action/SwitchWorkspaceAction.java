/*
 * Lets the user pick a workspace in a dialog and, unless the user cancels, announces a restart and
 * restarts the workbench.
 */
package cz.zcu.kiv.comav.core.action;

import cz.zcu.kiv.comav.core.utils.Messages;
import cz.zcu.kiv.comav.core.utils.PickWorkspaceDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class SwitchWorkspaceAction extends Action {

	static final String ID = "cz.zcu.kiv.comav.core.switchWorkspace";

	/**
	 * A plain JFace action, created directly by the action bar advisor rather than through the
	 * project actions factory.
	 */
	public SwitchWorkspaceAction(){
		setId(ID);
		setActionDefinitionId(ID);
		
		setText(Messages.SWITCH_WORKSPACE_TEXT);
		setToolTipText(Messages.SWITCH_WORKSPACE_TOOLTIP);
	}

	@Override
	public void run() {
		PickWorkspaceDialog pwd = new PickWorkspaceDialog(true, null);
		int pick = pwd.open();
		// A return value of 1 equals JFace's Window.CANCEL; any other result goes on to the
		// restart.
		if (pick == 1) // user cancelled
			return;

		MessageDialog.openInformation(Display.getDefault().getActiveShell(), "Switch Workspace",
				"The client will now restart with the new workspace");
		
		// Only a restart applies the new workspace; the restart closes every open window.
		PlatformUI.getWorkbench().restart();
	}

}
