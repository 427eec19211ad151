package cz.zcu.kiv.comav.core.utils;

import cz.zcu.kiv.comav.core.model.CommonVisualizerPlugin;

import org.eclipse.ui.IWorkbenchWindow;

/**
 * Listener of the visualizer plug-ins announced by {@link PluginsInitialization}.
 */
public interface IVisualizerPluginsListener {

	void pluginAdded(CommonVisualizerPlugin visualizerPlugin, IWorkbenchWindow window);

	void pluginRemoved(CommonVisualizerPlugin visualizerPlugin);

	void pluginsCleared();
}
