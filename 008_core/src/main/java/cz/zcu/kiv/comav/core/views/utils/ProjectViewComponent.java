/*
 * Wraps a model component for display in the project tree and keeps a reference to the loader
 * project that owns it, which the tree adapter reports as the parent.
 */
package cz.zcu.kiv.comav.core.views.utils;

import cz.zcu.kiv.comav.core.model.CommonLoaderPlugin;
import cz.zcu.kiv.comav.entmm.Component;

/**
 * This wrapper class is designed for components in the model tree.
 */
public class ProjectViewComponent extends AProjectViewItem {

	private Component component;
	private CommonLoaderPlugin parent;
	
	public ProjectViewComponent(Component component, CommonLoaderPlugin parent) {
		this.component = component;
		this.parent = parent;
	}

	@Override
	public String getName() {
		// The label is read from the wrapped component on each call, so a rename shows up without
		// rebuilding the wrapper.
		return this.component.getName();
	}
	
	public CommonLoaderPlugin getParent() {
		return this.parent;
	}

	public Component getComponent() {
		return component;
	}
}
