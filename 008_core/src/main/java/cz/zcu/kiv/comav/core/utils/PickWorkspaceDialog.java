/*
 * Asks the user for a workspace folder and stores it in the configuration-scope preferences, where
 * getLastSetWorkspaceDirectory reads it back, falling back to comav-workspace in the home folder.
 * The dialog area holds a text field, prefilled with the running workspace when switching or the
 * stored folder otherwise, plus a Browse button. OK closes the dialog only after the folder exists
 * or was created, is writable, and has been flushed to the preferences; otherwise an error message
 * stays in the title area.
 */
package cz.zcu.kiv.comav.core.utils;

import java.io.File;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.osgi.service.prefs.BackingStoreException;

/**
 * Dialog picking the workspace folder. The folder picked is kept in the configuration area
 * and used at the next start of ComAV.
 */
public class PickWorkspaceDialog extends TitleAreaDialog {

	private static final String PREFERENCES_NODE = "cz.zcu.kiv.comav.core";
	private static final String WORKSPACE_KEY = "workspace";

	/**
	 * Chooses the title texts and which folder prefills the field.
	 */
	private final boolean switchWorkspace;
	private final Image titleImage;
	private Text workspaceText;

	/**
	 * @param switchWorkspace True when the running workbench switches to another workspace.
	 * @param titleImage The image in the title area, or null.
	 */
	public PickWorkspaceDialog(boolean switchWorkspace, Image titleImage) {
		super(Display.getDefault().getActiveShell());
		this.switchWorkspace = switchWorkspace;
		this.titleImage = titleImage;
	}

	/**
	 * @return The workspace folder picked last, or the folder comav-workspace in the user's home.
	 */
	public static String getLastSetWorkspaceDirectory() {
		// Used only when the key was never stored; on a first start this yields the home folder,
		// the separator, then comav-workspace.
		String defaultWorkspace = System.getProperty("user.home") + File.separator + "comav-workspace";
		return preferences().get(WORKSPACE_KEY, defaultWorkspace);
	}

	private static IEclipsePreferences preferences() {
		// The configuration scope belongs to the installation rather than to a workspace, so the
		// stored choice survives switching workspaces.
		return ConfigurationScope.INSTANCE.getNode(PREFERENCES_NODE);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(switchWorkspace ? "Switch workspace" : "Select workspace");
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setTitle(switchWorkspace ? "Switch workspace" : "Select workspace");
		setMessage("ComAV keeps its projects in the workspace folder.");
		if (titleImage != null) {
			setTitleImage(titleImage);
		}
		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		new Label(composite, SWT.NONE).setText("Workspace:");
		workspaceText = new Text(composite, SWT.BORDER);
		workspaceText.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false));
		// The running location gives a URL path; passing it through File normalizes the separators
		// for display.
		String current = switchWorkspace ? Platform.getInstanceLocation().getURL().getPath() : getLastSetWorkspaceDirectory();
		workspaceText.setText(new File(current).getPath());
		Button browse = new Button(composite, SWT.PUSH);
		browse.setText("Browse...");
		browse.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog dialog = new DirectoryDialog(getShell());
				// Opens the chooser at the folder currently typed; a cancelled chooser returns
				// null and leaves the text unchanged.
				dialog.setFilterPath(workspaceText.getText());
				String folder = dialog.open();
				if (folder != null) {
					workspaceText.setText(folder);
				}
			}
		});
		return area;
	}

	/**
	 * Keeps the folder if it is, or can be made, a writable folder.
	 */
	@Override
	protected void okPressed() {
		File workspace = new File(workspaceText.getText().trim());
		// Checks run in order. Blank text fails first. An existing directory passes without
		// mkdirs, and only a missing one is created. The writable check applies in both cases. A
		// path naming an existing file fails, because isDirectory is false and mkdirs cannot
		// create it.
		if (workspaceText.getText().trim().length() == 0 || !(workspace.isDirectory() || workspace.mkdirs())
				|| !workspace.canWrite()) {
			setErrorMessage("Choose a folder that can be written.");
			return;
		}
		IEclipsePreferences preferences = preferences();
		// The absolute path is stored so that a relative entry does not depend on the working
		// directory at the next start.
		preferences.put(WORKSPACE_KEY, workspace.getAbsolutePath());
		try {
			// flush writes the node out now; if it fails, the dialog stays open showing the error.
			preferences.flush();
		} catch (BackingStoreException e) {
			setErrorMessage(e.getMessage());
			return;
		}
		// Reached only after the save succeeds, so a dialog closed with OK means the folder is
		// stored.
		super.okPressed();
	}
}
