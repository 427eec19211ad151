/*
 * Pairs a visualizer's id and name with the handler that shows projects, and remembers the project
 * it was last given. Setting a project passes a new editor input to the handler. When the listener
 * hears that this very project was deleted, it forgets the project and has the handler dispose its
 * model; project changes are ignored.
 */
package cz.zcu.kiv.comav.core.model;

import cz.zcu.kiv.comav.core.export.handlers.CommonVisualizerHandler;
import cz.zcu.kiv.comav.core.export.visualizations.VisualizationEditorInput;
import cz.zcu.kiv.comav.core.views.utils.AProjectViewItem;
import cz.zcu.kiv.comav.core.views.utils.IProjectViewItemListener;

/**
 * A visualizer plug-in (an extension of cz.zcu.kiv.comav.core.visualizers) with its handler.
 */
public class CommonVisualizerPlugin implements IProjectViewItemListener {

	private final String pluginId;
	private final String name;
	private final CommonVisualizerHandler pluginHandler;
	private CommonLoaderPlugin showedProject;

	public CommonVisualizerPlugin(String pluginId, String name, CommonVisualizerHandler pluginHandler) {
		this.pluginId = pluginId;
		this.name = name;
		this.pluginHandler = pluginHandler;
	}

	public String getPluginId() {
		return pluginId;
	}

	public String getName() {
		return name;
	}

	public CommonVisualizerHandler getPluginHandler() {
		return pluginHandler;
	}

	/**
	 * Hands the project to the handler as its editor input.
	 */
	public void setShowedProject(CommonLoaderPlugin project) {
		showedProject = project;
		pluginHandler.setInput(new VisualizationEditorInput(project));
	}

	@Override
	public void projectsChanged(AProjectViewItem changedProject) {
	}

	/**
	 * Closes the visualization of a deleted project.
	 */
	@Override
	public void projectsDeleted(AProjectViewItem deletedProject) {
		// The comparison is by identity, so only the exact object that was handed to
		// setShowedProject matches.
		if (deletedProject == showedProject) {
			showedProject = null;
			pluginHandler.disposeCurrentModel();
		}
	}
}
