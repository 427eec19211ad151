/*
 * Creates and tracks the actions that operate on a selected project, keeping them in two static
 * lists. projectsActions holds the rename and delete actions, and projectsVisualizerActions holds
 * one Open With action for each visualizer plugin. RENAME and DELETE cache a single action each,
 * while the private OPEN_WITH makes a new action for each plugin. Callers point every tracked
 * action at a project through the two getters and reset them to null with clearActionsProject. The
 * first factory to be constructed also creates the listener that, as visualizer plugins are added,
 * removed or cleared, updates the plugin action list and the Open With menu.
 */
package cz.zcu.kiv.comav.core.action;

import cz.zcu.kiv.comav.core.ApplicationActionBarAdvisor;
import cz.zcu.kiv.comav.core.model.CommonLoaderPlugin;
import cz.zcu.kiv.comav.core.model.CommonVisualizerPlugin;
import cz.zcu.kiv.comav.core.utils.IVisualizerPluginsListener;
import cz.zcu.kiv.comav.core.utils.PluginsInitialization;
import cz.zcu.kiv.comav.core.views.ProjectsView;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public abstract class ProjectActionsFactory {
	
	/**
	 * Only one listener is created, whichever of the three factories is constructed first.
	 */
	private static VisualizerPluginsListener VISUALIZER_PLUGINS_LISTENER;
	
	/**
	 * Both lists stay null until first needed; every method that reads them checks for null or
	 * creates them first.
	 */
	private static List<CommonActionWithProject> projectsActions;
	private static List<CommonActionWithProject> projectsVisualizerActions;
	
	/**
	 * Single cached instances shared by every caller of RENAME and DELETE.
	 */
	private static CommonActionWithProject RENAME_ACTION;
	private static CommonActionWithProject DELETE_ACTION;
	
	public static final ProjectActionsFactory RENAME = new ProjectActionsFactory(){

		@Override
		protected CommonActionWithProject createProjectAction(IWorkbenchWindow window){
			// Created on the first call; later calls return the same action even for another
			// window.
			if(RENAME_ACTION == null){
				RENAME_ACTION = new RenameProjectAction(window);
			}
			return RENAME_ACTION;
		}

		@Override
		protected CommonActionWithProject createProjectAction(
				IWorkbenchWindow window, CommonVisualizerPlugin visualizerPlugin) {
			// Only OPEN_WITH supports the form that takes a plugin; the single-argument factories
			// reject it.
			throw new UnsupportedOperationException();
		}
	};
	
	public static final ProjectActionsFactory DELETE = new ProjectActionsFactory(){

		@Override
		protected CommonActionWithProject createProjectAction(IWorkbenchWindow window) {
			if (window == null) {
				throw new IllegalArgumentException();
			}
			if(DELETE_ACTION == null){
				DELETE_ACTION = new DeleteProjectAction(window);
			}
			return DELETE_ACTION;
		}

		@Override
		protected CommonActionWithProject createProjectAction(
				IWorkbenchWindow window, CommonVisualizerPlugin visualizerPlugin) {
			throw new UnsupportedOperationException();
		}
		
	};
	
	/**
	 * Private because Open With actions are created only by the plugins listener when a plugin is
	 * added.
	 */
	private static ProjectActionsFactory OPEN_WITH = new ProjectActionsFactory() {

		@Override
		protected CommonActionWithProject createProjectAction(IWorkbenchWindow window, CommonVisualizerPlugin visualizerPlugin) {
			if (window == null) {
				throw new IllegalArgumentException();
			}
			CommonActionWithProject action = new OpenProjectWithAction(visualizerPlugin, window);
			// Replaces the name-based id set in the action's constructor with the plugin id.
			action.setId(visualizerPlugin.getPluginId());
			return action;
		}

		@Override
		protected CommonActionWithProject createProjectAction(IWorkbenchWindow window) {
			throw new UnsupportedOperationException();
		}

	};

	/**
	 * Runs for RENAME, DELETE and OPEN_WITH in that order during static initialisation; only the
	 * first run finds the listener null and creates it.
	 */
	protected ProjectActionsFactory(){
		if(VISUALIZER_PLUGINS_LISTENER == null){
			VISUALIZER_PLUGINS_LISTENER = new VisualizerPluginsListener();
		}
	}
	
	/**
	 * If the list exists, every action in it is pointed at project and returned. On the very first
	 * call, the rename and delete actions are created and added by create, but no project is set
	 * on them in that call.
	 */
	public static CommonActionWithProject[] getProjectActions(IWorkbenchWindow window,
			CommonLoaderPlugin project) {
		if(projectsActions != null){
			for (CommonActionWithProject projectsAction : projectsActions) {
				projectsAction.setProject(project);
			}
		} else {
			projectsActions = new ArrayList<CommonActionWithProject>();
			RENAME.create(window);
			DELETE.create(window);
		}
		return projectsActions.toArray(new CommonActionWithProject[0]);
	}
	
	/**
	 * Retargets the plugin actions in the same way; if no plugin has been added yet, it returns an
	 * empty array.
	 */
	public static CommonActionWithProject[] getProjectVisualizersAction(IWorkbenchWindow window,
			CommonLoaderPlugin project) {
		if(projectsVisualizerActions != null){
			for (CommonActionWithProject projectsAction : projectsVisualizerActions) {
				projectsAction.setProject(project);
			}
		} else {
			projectsVisualizerActions = new ArrayList<CommonActionWithProject>();
		}
		return projectsVisualizerActions.toArray(new CommonActionWithProject[0]);
	}
	
	/**
	 * Sets every tracked action's project to null; lists that are still null are skipped.
	 */
	public static void clearActionsProject(){
		if(projectsVisualizerActions != null){
			for (CommonActionWithProject projectsAction : projectsVisualizerActions) {
				projectsAction.setProject(null);
			}
		}
		if(projectsActions != null){
			for (CommonActionWithProject projectsAction : projectsActions) {
				projectsAction.setProject(null);
			}
		}
	}

	/**
	 * Checks the window, asks the concrete factory for the action and appends that action to
	 * projectsActions on every call.
	 */
	public CommonActionWithProject create(IWorkbenchWindow window) {
		if (window == null) {
			throw new IllegalArgumentException();
		}
		CommonActionWithProject action = createProjectAction(window);
		if(projectsActions == null){
			projectsActions = new ArrayList<CommonActionWithProject>();
		}
		projectsActions.add(action);
		return action;
	}
	
	/**
	 * The same as the single-argument create, except that the action goes to the visualizer action
	 * list.
	 */
	public CommonActionWithProject create(IWorkbenchWindow window, CommonVisualizerPlugin visualizerPlugin) {
		if (window == null) {
			throw new IllegalArgumentException();
		}
		CommonActionWithProject action = createProjectAction(window, visualizerPlugin);
		if(projectsVisualizerActions == null){
			projectsVisualizerActions = new ArrayList<CommonActionWithProject>();
		}
		projectsVisualizerActions.add(action);
		return action;
	}

	protected abstract CommonActionWithProject createProjectAction(
			IWorkbenchWindow window);
	
	protected abstract CommonActionWithProject createProjectAction(
			IWorkbenchWindow window, CommonVisualizerPlugin visualizerPlugin);
	
	/**
	 * An inner class of the factory instance that created it, registered with plugin
	 * initialisation as soon as it is constructed.
	 */
	private class VisualizerPluginsListener implements IVisualizerPluginsListener{

		private VisualizerPluginsListener(){
			PluginsInitialization.addProjectsListener(this);
		}
		
		@Override
		public void pluginAdded(CommonVisualizerPlugin visualizerPlugin, IWorkbenchWindow window) {
			if(projectsVisualizerActions == null){
				projectsVisualizerActions = new ArrayList<CommonActionWithProject>();
			}
			if(window == null){
				// A plugin can be reported without a window; the active workbench window is used
				// in that case.
				window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			}
			CommonActionWithProject action = OPEN_WITH.create(window, visualizerPlugin);
			// The new action is registered with the menu advisor and added to Open With, and the
			// projects view is then told to refresh its selection.
			ApplicationActionBarAdvisor.addOpenWithActionsIntoMenu(action);
			ProjectsView.refreshSelection();
		}
		
		@Override
		public void pluginRemoved(CommonVisualizerPlugin visualizersPlugin) {
			if(projectsVisualizerActions != null){
				CommonActionWithProject removedAction = null;
				// Every entry here comes from OPEN_WITH, so the cast holds; if several actions
				// match the plugin, the last match is kept.
				for (CommonActionWithProject tempAction : projectsVisualizerActions) {
					if(((OpenProjectWithAction)tempAction).getVisualizerPlugin().equals(visualizersPlugin)){
						removedAction = tempAction;
					}
				}
				// Taken out of the menu first and then out of the tracked list.
				ApplicationActionBarAdvisor.removeOpenWithActionsFromMenu(removedAction);
				projectsVisualizerActions.remove(removedAction);
			}
		}

		@Override
		public void pluginsCleared() {
			if(projectsVisualizerActions != null){
				// The menu advisor disposes every action and empties Open With before the list
				// itself is cleared.
				ApplicationActionBarAdvisor.clearOpenWithActionsFromMenu(projectsVisualizerActions.toArray(new CommonActionWithProject[0]));
				projectsVisualizerActions.clear();
			}
		}
	}
}
