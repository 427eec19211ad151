/*
 * Callback pair notified when a project view item changes or is deleted.
 */
package cz.zcu.kiv.comav.core.views.utils;

public interface IProjectViewItemListener {

	void projectsChanged(AProjectViewItem changedProject);

	void projectsDeleted(AProjectViewItem deletedProject);
}
