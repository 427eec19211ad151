/*
 * Holds the single top-level group of loader projects shown in the project tree. Projects are
 * added and removed through this instance, and each change is announced through the inherited fire
 * methods. Projects receive the group's listeners only at the moment they are added, so a listener
 * must be on the group before a project is added to be registered on that project.
 */
package cz.zcu.kiv.comav.core.views.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * This wrapper class is designed for a group of loader projects in the model tree.
 */
public class ProjectViewGroup extends AProjectViewItem {

	/**
	 * Eagerly created singleton; the private constructor leaves getInstance as the only way to
	 * obtain the group.
	 */
	private static final ProjectViewGroup INSTANCE = new ProjectViewGroup();
	private static final String GROUP_NAME = "";
	/**
	 * Created on the first add and reset to null when the last project is removed, so null means
	 * empty.
	 */
	private List<AProjectViewItem> loaderProjects;

	private ProjectViewGroup() {}

	public static ProjectViewGroup getInstance() {
		return INSTANCE;
	}

	@Override
	public String getName() {
		return GROUP_NAME;
	}

	public AProjectViewItem[] getProjects() {
		if (loaderProjects != null) {
			// Returns a copy, so changes to the returned array do not affect the group.
			return loaderProjects.toArray(new AProjectViewItem[loaderProjects.size()]);
		}
		return new AProjectViewItem[0];
	}

	public void addProject(AProjectViewItem project) {
		if (loaderProjects == null) {
			loaderProjects = new ArrayList<AProjectViewItem>();
		}
		loaderProjects.add(project);
		// the new project gets all listeners registered on the group
		for (Object groupListener : listeners.getListeners()) {
			project.addProjectsListener((IProjectViewItemListener) groupListener);
		}
		fireProjectsChanged(project);
	}

	public void removeProject(AProjectViewItem project) {
		if (loaderProjects != null) {
			// Removes one matching occurrence by equals; a project not in the list is ignored, yet
			// the deletion event below is still fired.
			loaderProjects.remove(project);
			if (loaderProjects.isEmpty()) {
				loaderProjects = null;
			}
		}
		fireProjectsDeleted(project);
	}

	/**
	 * Reports whether another project already uses projectName; passing the project being renamed
	 * as changedProject excludes it, so keeping its own name is not a clash. With projects "a" and
	 * "b", containsProject(b, "b") is false and containsProject(b, "a") is true.
	 */
	public boolean containsProject(AProjectViewItem changedProject, String projectName) {
		if (loaderProjects == null) {
			return false;
		} else if (changedProject == null) {
			for (AProjectViewItem it : loaderProjects) {
				if (it.getName().equals(projectName)) {
					return true;
				}
			}
		} else {
			for (AProjectViewItem it : loaderProjects) {
				if (!it.equals(changedProject)) {
					if (it.getName().equals(projectName)) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
