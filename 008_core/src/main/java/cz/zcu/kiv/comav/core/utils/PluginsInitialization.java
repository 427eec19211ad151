package cz.zcu.kiv.comav.core.utils;

import cz.zcu.kiv.comav.core.export.handlers.CommonVisualizerHandler;
import cz.zcu.kiv.comav.core.model.CommonVisualizerPlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Finds the visualizer plug-ins, the extensions of the extension point
 * {@value #VISUALIZERS_EXTENSION_POINT} (element "visualizer" with attributes id, name and class,
 * the class extending {@link CommonVisualizerHandler}), and announces them to the listeners.
 */
public class PluginsInitialization {

	public static final String VISUALIZERS_EXTENSION_POINT = "cz.zcu.kiv.comav.core.visualizers";

	private static ListenerList<IVisualizerPluginsListener> listeners = new ListenerList<IVisualizerPluginsListener>();

	public static void addProjectsListener(IVisualizerPluginsListener listener) {
		listeners.add(listener);
	}

	/**
	 * Announces every visualizer plug-in installed.
	 * 
	 * @param window The window whose menus get the visualizers.
	 */
	public static void initialize(IWorkbenchWindow window) {
		IConfigurationElement[] elements = Platform.getExtensionRegistry()
				.getConfigurationElementsFor(VISUALIZERS_EXTENSION_POINT);
		for (IConfigurationElement element : elements) {
			try {
				CommonVisualizerHandler handler = (CommonVisualizerHandler) element.createExecutableExtension("class");
				CommonVisualizerPlugin plugin = new CommonVisualizerPlugin(element.getAttribute("id"),
						element.getAttribute("name"), handler);
				for (IVisualizerPluginsListener listener : listeners) {
					listener.pluginAdded(plugin, window);
				}
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}
	}
}
