package cz.zcu.kiv.comav.core.export.handlers;

import cz.zcu.kiv.comav.core.export.utils.ComAVException;
import cz.zcu.kiv.comav.core.export.utils.ExceptionDialog;
import cz.zcu.kiv.comav.core.model.CommonLoaderPlugin;
import cz.zcu.kiv.comav.core.utils.Messages;
import cz.zcu.kiv.comav.core.views.utils.AProjectViewItem;
import cz.zcu.kiv.comav.core.views.utils.ProjectViewGroup;
import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.entmm.ComponentModel;

import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Common class for executing projects plugins.
 * Plugin can be loaded from file or can be loaded from external plugin.
 * Contains logic for validation load process and for 
 * displaying of errors and exceptions.
 * 
 *
 */
public abstract class CommonLoaderHandler extends AbstractHandler {

	/**
	 * Model of project's components and elements.
	 */
	protected ComponentModel compModel;

	/**
	 * List of project's components.
	 */
	protected List<Component> componentList;

	/**
	 * Name of project.
	 */
	protected String projectName;
	
	/**
	 * Location of project's content (source files).
	 */
	protected String location = null;

	/**
	 * Override of execute method from super class.
	 * First call real execution of plugin (call loaderExecute method).
	 * Then controls result of real operation and if succeed, 
	 * gets all necessary parts and add new project to {@link ProjectViewGroup}. 
	 */
	@Override
	public final Object execute(ExecutionEvent event) throws ExecutionException {
		boolean result = false;

		try {
			result = loaderExecute(event);
		} catch (ComAVException ove) {
			ExceptionDialog.handleException(ove, Messages.LOADER_ERROR_MESSAGE);
			return null;
		}

		if (result == false) {
			nullAttributtes();
			return null;
		}

		/* Prevent from duplicity */
		if (ProjectViewGroup.getInstance().containsProject(null, this.getName())) {
			ExceptionDialog.handleException(new ComAVException(Messages.RENAMING_SAME_ERROR), Messages.RENAMING_ERROR);
			nullAttributtes();
			return null;
		}


		/* Get all parts */
		ComponentModel entModel = this.getComponentModel();
		List<Component> componentList = this.getComponentList();


		/* Model loader exception, if model is not loaded */
		if (entModel == null) {
			ExceptionDialog.handleException(new NullPointerException(Messages.PROJECT_EMPTY_MODEL), Messages.LOADER_ERROR_MESSAGE);
			nullAttributtes();
			return null;
		}

		/* Component loader exeption, if components list is not loaded */
		if (componentList == null || componentList.size() == 0) {
			ExceptionDialog.handleException(new NullPointerException(Messages.PROJECT_EMPTY_LIST), Messages.LOADER_ERROR_MESSAGE);
			nullAttributtes();
			return null;
		}

		AProjectViewItem project = null;
		try {
			/* Construct new project */
			project = new CommonLoaderPlugin(this.getName(), this.getLocation(), entModel, componentList);

		} catch (NullPointerException npe) {
			ExceptionDialog.handleException(npe, npe.getLocalizedMessage());
			return null;
		}

		/* Add new project to ProjectViewGroup */
		ProjectViewGroup.getInstance().addProject(project);
		return null;

	}

	/**
	 * Method contains real execution, which should be overide.
	 * @param event The execution event of the command.
	 * @return True if operation succeeded, otherwise false.
	 * 
	 * @throws ComAVException If loading of the project fails.
	 */
	public abstract boolean loaderExecute(ExecutionEvent event) throws ComAVException;

	/**
	 * @return The name of current project.
	 */
	public String getName() {
		return projectName;
	}

	/**
	 * @return The list of components.
	 */
	public List<Component> getComponentList() {
		return componentList;
	}

	/**
	 * @return The model of components.
	 */
	public ComponentModel getComponentModel() {
		return compModel;
	}

	/**
	 * @return The location of project source.
	 */
	public String getLocation() {
		return location;
	}
	
	/**
	 * Reset all variables, that implements components.
	 */
	private void nullAttributtes() {
		compModel = null;
		componentList = null;
	}


}
