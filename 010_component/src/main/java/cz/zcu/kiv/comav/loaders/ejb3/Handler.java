/*
 * Loads an EJB3 jar as a project. It asks for the jar with a file dialog, asks for a project name
 * prefilled from the jar's file name, runs Ejb3ComponentLoader on the jar, and then fills the
 * inherited fields with the name, jar path, component model and components. It returns false when
 * either dialog is cancelled and true after a load; a read failure becomes a ComAVException.
 */
package cz.zcu.kiv.comav.loaders.ejb3;

import cz.zcu.kiv.comav.core.export.handlers.CommonLoaderHandler;
import cz.zcu.kiv.comav.core.export.utils.ComAVException;

import java.io.File;
import java.io.IOException;
import java.net.URI;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Class invoked by command to load the components of an EJB3 jar.
 * Asks for the jar and the project name and invokes the EJB3 loader on the jar.
 */
public class Handler extends CommonLoaderHandler {

    @Override
    public boolean loaderExecute(ExecutionEvent event) throws ComAVException {
        Shell shell = HandlerUtil.getActiveShell(event);
        FileDialog fileDialog = new FileDialog(shell, SWT.OPEN);
        fileDialog.setText("Choose EJB3 jar");
        fileDialog.setFilterExtensions(new String[] {"*.jar", "*"});
        String jar = fileDialog.open();

        if (jar == null) {
            return false;
        }

        InputDialog nameDialog = new InputDialog(shell, "EJB3 project", "Project name",
                new File(jar).getName().replaceFirst("\\.jar$", ""), new IInputValidator() {
                    public String isValid(String newText) {
                        // A non-null message disables OK, so a blank or whitespace-only name
                        // cannot be accepted.
                        return newText.trim().isEmpty() ? "Insert name of this EJB3 project." : null;
                    }
                });

        if (nameDialog.open() != Window.OK) {
            return false;
        }

        // Trimming matches the validator, so surrounding spaces never reach the project name.
        projectName = nameDialog.getValue().trim();
        location = jar;
        Ejb3ComponentLoader loader = new Ejb3ComponentLoader();

        try {
            // The loader takes an array of URIs; only the chosen jar is passed.
            loader.load(new URI[] {new File(jar).toURI()});
        } catch (IOException e) {
            throw new ComAVException("Could not load data from the EJB3 jar.", e);
        }

        compModel = loader.getModel();
        componentList = loader.getComponents();

        return true;
    }
}
