/*
 * Supplies workbench adapters so a tree viewer can label, give icons to and navigate the project
 * view. A group node lists loader projects, each project lists the items in its view list, and
 * component wrappers are leaves that point back to their project. One stateless adapter per
 * element kind is kept in a field, and getAdapter hands it out according to the runtime type of
 * the element.
 */
package cz.zcu.kiv.comav.core.views.utils;

import cz.zcu.kiv.comav.core.model.CommonLoaderPlugin;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Adapter factory for the non-model objects.
 */
public class ProjectViewAdapterFactory implements IAdapterFactory {

	/**
	 * Adapter for component wrappers; it returns no children, so components are always leaves, and
	 * its parent is the owning loader project, so the tree can walk back up.
	 */
	private IWorkbenchAdapter componentsAdapter = new IWorkbenchAdapter() {
		
		public Object getParent(Object element) {
			ProjectViewComponent c = (ProjectViewComponent) element;
			return c.getParent();
		}

		public String getLabel(Object element) {
			ProjectViewComponent c = (ProjectViewComponent) element;
			return c.getName();
		}

		public ImageDescriptor getImageDescriptor(Object object) {
			// Uses the same bundle icon as the project adapter below.
			return AbstractUIPlugin.imageDescriptorFromPlugin("cz.zcu.kiv.comav.core", "icons/project.gif"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		public Object[] getChildren(Object element) {
			return new Object[0];
		}
	};

	/**
	 * Adapter for loader projects; a null parent makes projects act as tree roots even though the
	 * group lists them as its children.
	 */
	private IWorkbenchAdapter projectsAdapter = new IWorkbenchAdapter() {
		
		public Object getParent(Object element) {
			return null;
		}

		public String getLabel(Object element) {
			CommonLoaderPlugin cp = (CommonLoaderPlugin) element;
			// The label combines name, component count and entity model name; for example, a
			// project "demo" with 3 components in model "X" reads "demo: 3 X components".
			return new StringBuilder().append(cp.getName()).append(": ") //$NON-NLS-1$
					  .append(cp.getComponentList().size())
					  .append(" ")
					  .append(cp.getEntModel().getName())
					  .append(" components")
					  .toString(); //$NON-NLS-1$
		}

		public ImageDescriptor getImageDescriptor(Object object) {
			return AbstractUIPlugin.imageDescriptorFromPlugin("cz.zcu.kiv.comav.core", "icons/project.gif"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		public Object[] getChildren(Object element) {
			CommonLoaderPlugin dp = (CommonLoaderPlugin) element;
			// Children are whatever the project's view list holds, copied into a fresh array by
			// toArray.
			return dp.getProjectViewList().toArray();
		}
	};

	/**
	 * Adapter for the group node; it supplies neither an image nor a parent.
	 */
	private IWorkbenchAdapter projectsGroupAdapter = new IWorkbenchAdapter() {
		
		public Object getParent(Object element) {
			return null;
		}

		public String getLabel(Object element) {
			return ((ProjectViewGroup) element).getName();
		}

		public ImageDescriptor getImageDescriptor(Object object) {
			return null;
		}

		public Object[] getChildren(Object element) {
			// getProjects returns an empty array rather than null when the group has no projects,
			// so the viewer gets no null here.
			return ((ProjectViewGroup) element).getProjects();
		}
	};

	@SuppressWarnings("rawtypes")
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		if (adapterType == IWorkbenchAdapter.class && adaptableObject instanceof ProjectViewGroup) {
			return projectsGroupAdapter;
		} else if (adapterType == IWorkbenchAdapter.class && adaptableObject instanceof CommonLoaderPlugin) {
			return projectsAdapter;
		} else if (adapterType == IWorkbenchAdapter.class && adaptableObject instanceof ProjectViewComponent) {
			return componentsAdapter;
		}
		return null;
	}

	@SuppressWarnings("rawtypes")
	public Class[] getAdapterList() {
		// This must list every type getAdapter can return, which here is only IWorkbenchAdapter.
		return new Class[] { IWorkbenchAdapter.class };
	}
}
