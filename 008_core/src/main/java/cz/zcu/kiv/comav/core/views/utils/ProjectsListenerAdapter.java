/*
 * No-op implementation of both callbacks, so a subclass may override just one.
 */
package cz.zcu.kiv.comav.core.views.utils;

public class ProjectsListenerAdapter implements IProjectViewItemListener {

	public void projectsChanged(AProjectViewItem changedProject) {}

	public void projectsDeleted(AProjectViewItem deletedProject) {}

}
