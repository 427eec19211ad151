/*
 * Opens the current project in one visualizer plugin; there is one such action for each plugin in
 * the Open With menu. When run, it stores the plugin id in the workbench preference store under
 * the project's name, which records the visualizer last used for that project. It then hands the
 * project to the plugin and asks the plugin's handler to display the model. A ComAVException from
 * the display step is shown in an error dialog instead of being thrown further. The constructor
 * also registers the plugin as a listener on the project view group.
 */
package cz.zcu.kiv.comav.core.action;

import cz.zcu.kiv.comav.core.export.utils.ComAVException;
import cz.zcu.kiv.comav.core.export.utils.ExceptionDialog;
import cz.zcu.kiv.comav.core.model.CommonVisualizerPlugin;
import cz.zcu.kiv.comav.core.utils.Messages;
import cz.zcu.kiv.comav.core.views.utils.ProjectViewGroup;
import cz.zcu.kiv.comav.entmm.Component;

import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class OpenProjectWithAction extends CommonActionWithProject {

	static final String UNCOMPLETE_ID = "cz.zcu.kiv.comav.core.openWith";

	/**
	 * A per-instance prefix; the constructor adds the lowercased plugin name, so a plugin named
	 * Graph gives the id cz.zcu.kiv.comav.core.openWith.graph, which the factory then replaces
	 * with the plugin id.
	 */
	String ID = UNCOMPLETE_ID + ".";

	private CommonVisualizerPlugin visualizerPlugin;

	OpenProjectWithAction(CommonVisualizerPlugin visualizerPlugin, IWorkbenchWindow window) {
		super(window);
		setId(ID + visualizerPlugin.getName().toLowerCase());
		setText(visualizerPlugin.getName());
		setToolTipText(Messages.OPEN_WITH_TOOLTIP);
		this.visualizerPlugin = visualizerPlugin;
		ProjectViewGroup.getInstance().addProjectsListener(visualizerPlugin);
	}

	@Override
	public void runAction() {
		PlatformUI.getWorkbench().getPreferenceStore()
				.setValue(project.getName(), visualizerPlugin.getPluginId());
		// The plugin needs the shown project before displayEntModel is called.
		visualizerPlugin.setShowedProject(project);
		try {
			visualizerPlugin.getPluginHandler().displayEntModel();
		} catch (ComAVException ove) {
			ExceptionDialog.handleException(ove,
					Messages.VISUALIZER_ERROR_MESSAGE);
		}
	}
	
	/**
	 * Passes straight to the plugin's handler; no project needs to be set on this action.
	 */
	public void centerOnComponent(Component component){
		visualizerPlugin.getPluginHandler().centerOnComponent(component);
	}

	public CommonVisualizerPlugin getVisualizerPlugin() {
		return visualizerPlugin;
	}
}
