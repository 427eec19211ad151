/*
 * Wraps a project as the editor input of a visualizer. The editor is named and tooltipped after
 * the project, and the input offers no persistence, no adapters and no real image.
 */
package cz.zcu.kiv.comav.core.export.visualizations;

import cz.zcu.kiv.comav.core.model.CommonLoaderPlugin;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The input of a visualizer's editor: the project to show.
 */
public class VisualizationEditorInput implements IEditorInput {

	private final CommonLoaderPlugin project;

	public VisualizationEditorInput(CommonLoaderPlugin project) {
		this.project = project;
	}

	/**
	 * @return The project to show.
	 */
	public CommonLoaderPlugin getProject() {
		return project;
	}

	@Override
	public boolean exists() {
		// Returning false keeps the input out of the workbench's recently opened list, since it
		// cannot be restored.
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return ImageDescriptor.getMissingImageDescriptor();
	}

	@Override
	public String getName() {
		return project.getName();
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return project.getName();
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality is identity of the wrapped project, so the workbench can find an editor already
		// open on the same project object; hashCode uses the same identity.
		return obj instanceof VisualizationEditorInput && ((VisualizationEditorInput) obj).project == project;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(project);
	}
}
