package cz.zcu.kiv.comav.core.export.utils;

import cz.zcu.kiv.comav.core.utils.Messages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Custom exception dialog.
 * 
 *
 */
public abstract class ExceptionDialog {

	/*
	 * Private empty constructor to avoid instantiation.
	 */
	private ExceptionDialog() {
		// nothing to do here
	}

	/**
	 * Displays an error dialog with the message to the user.
	 *  
	 * @param e The exception.
	 * @param message The message to be displayed.
	 */
	public static void handleException(Exception e, String message) {
		IStatus status = new Status(IStatus.ERROR, "cz.zcu.kiv.comav.core", e.getMessage(), e);
        ErrorDialog.openError(Display.getDefault().getActiveShell(),
        					  Messages.ERROR_TITLE,
        					  message,
        					  status);
	}
}
