package cz.zcu.kiv.comav.loaders.sofa2;

import cz.zcu.kiv.comav.core.export.handlers.CommonLoaderHandler;
import cz.zcu.kiv.comav.core.export.loaders.ComponentLoader;
import cz.zcu.kiv.comav.core.export.utils.ComAVException;
import cz.zcu.kiv.comav.loaders.sofa2.wizard.LoaderWizard;

import java.io.IOException;
import java.net.URI;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Class invoked by command to load a SOFA 2 assembly from a local directory or a SOFA 2 repository.
 * Shows the loader wizard and loads the chosen assembly with the loader the wizard prepared.
 */
public class Handler extends CommonLoaderHandler {

	/**
	 * Class logger.
	 */
	private static final Logger logger = Logger.getLogger(Handler.class);

	/**
	 * Specific implementation of method responsible for the execution.
	 */
	@Override
	public boolean loaderExecute(ExecutionEvent event) throws ComAVException {
		LoaderWizard wizard = new LoaderWizard();
		WizardDialog dialog = new WizardDialog(HandlerUtil.getActiveShell(event), wizard);
		if (dialog.open() == Window.CANCEL) {
			return false;
		}

		projectName = wizard.getProjectName();
		location = wizard.getProjectLocation();
		ComponentLoader loader = wizard.getLoader();
		logger.info("Loading assembly " + wizard.getAssembly() + " from " + location);
		try {
			loader.load(new URI[] { wizard.getAssembly() });
		} catch (IOException e) {
			throw new ComAVException("Could not load the SOFA 2 assembly.", e);
		}

		compModel = loader.getModel();
		componentList = loader.getComponents();
		return compModel != null;
	}
}
