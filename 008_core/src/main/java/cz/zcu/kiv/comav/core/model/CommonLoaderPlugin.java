package cz.zcu.kiv.comav.core.model;

import cz.zcu.kiv.comav.core.utils.Messages;
import cz.zcu.kiv.comav.core.views.utils.AProjectViewItem;
import cz.zcu.kiv.comav.core.views.utils.ProjectViewComponent;
import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.entmm.ComponentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A project made by a loader plug-in: its name, the location it was loaded from,
 * the component model and the loaded components.
 */
public class CommonLoaderPlugin extends AProjectViewItem {

	private String name;
	private String location;
	private ComponentModel entModel;
	private List<Component> componentList;
	private List<ProjectViewComponent> projectViewList = new ArrayList<ProjectViewComponent>();
	// not yet saved in the workspace
	private boolean newProject = true;

	/**
	 * Creates the project.
	 * 
	 * @throws NullPointerException if the name is empty.
	 */
	public CommonLoaderPlugin(String name, String location, ComponentModel entModel, List<Component> components) {
		if (name == null || name.length() == 0) {
			throw new NullPointerException(Messages.PROJECT_EMPTY_NAME);
		}
		this.name = name;
		this.location = location;
		this.entModel = entModel;
		this.componentList = components;
		for (Component component : components) {
			projectViewList.add(new ProjectViewComponent(component, this));
		}
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		fireProjectsChanged(this);
	}

	public String getLocation() {
		return location;
	}

	public ComponentModel getEntModel() {
		return entModel;
	}

	public List<Component> getComponentList() {
		return componentList;
	}

	public List<ProjectViewComponent> getProjectViewList() {
		return projectViewList;
	}

	public boolean isNewProject() {
		return newProject;
	}

	public void setNewProject(boolean newProject) {
		this.newProject = newProject;
	}
}
