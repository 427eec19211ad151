/*
 * Starts the workbench application. It creates the display, points the instance location at a
 * workspace folder when nothing has set it yet, and runs the workbench until it closes, mapping a
 * restart request to a restart exit code. stop closes a running workbench from the display thread.
 */
package cz.zcu.kiv.comav.core;

import cz.zcu.kiv.comav.core.utils.PickWorkspaceDialog;

import java.io.File;

import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * This class controls all aspects of the application's execution.
 * The workspace is the one given by -data, otherwise the one last picked
 * in the workspace dialog (File > Switch workspace).
 */
public class Application implements IApplication {

	@Override
	public Object start(IApplicationContext context) throws Exception {
		Display display = PlatformUI.createDisplay();
		try {
			Location instanceLocation = Platform.getInstanceLocation();
			if (!instanceLocation.isSet()) {
				File workspace = new File(PickWorkspaceDialog.getLastSetWorkspaceDirectory());
				// mkdirs creates the folder when it is new, for example the default
				// comav-workspace on a first start. The location must be set before the workbench
				// runs, because the window title reads its path.
				workspace.mkdirs();
				// false sets the location without locking it.
				instanceLocation.set(workspace.toURI().toURL(), false);
			}
			int returnCode = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor());
			if (returnCode == PlatformUI.RETURN_RESTART) {
				return IApplication.EXIT_RESTART;
			}
			return IApplication.EXIT_OK;
		} finally {
			// The display is disposed on every exit path, including an exception thrown by the
			// workbench.
			display.dispose();
		}
	}

	@Override
	public void stop() {
		if (!PlatformUI.isWorkbenchRunning()) {
			return;
		}
		final IWorkbench workbench = PlatformUI.getWorkbench();
		final Display display = workbench.getDisplay();
		// syncExec runs the close on the UI thread and waits for it; the disposed check skips the
		// close when the display has gone away meanwhile.
		display.syncExec(new Runnable() {
			public void run() {
				if (!display.isDisposed()) {
					workbench.close();
				}
			}
		});
	}
}
