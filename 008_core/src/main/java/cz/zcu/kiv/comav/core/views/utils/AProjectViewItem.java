/*
 * Base for items of the Projects view tree, keeping a list of listeners. When a subclass fires a
 * change or a deletion, every registered listener is called with the affected item. Subclasses
 * supply the name and decide when to fire.
 */
package cz.zcu.kiv.comav.core.views.utils;

import org.eclipse.core.runtime.ListenerList;

/**
 * An item of the Projects view tree; tells its listeners when it changes or is deleted.
 */
public abstract class AProjectViewItem {

	protected ListenerList<IProjectViewItemListener> listeners = new ListenerList<IProjectViewItemListener>();

	public abstract String getName();

	public void addProjectsListener(IProjectViewItemListener listener) {
		listeners.add(listener);
	}

	public void removeProjectsListener(IProjectViewItemListener listener) {
		listeners.remove(listener);
	}

	protected void fireProjectsChanged(AProjectViewItem changedProject) {
		for (IProjectViewItemListener listener : listeners) {
			listener.projectsChanged(changedProject);
		}
	}

	protected void fireProjectsDeleted(AProjectViewItem deletedProject) {
		for (IProjectViewItemListener listener : listeners) {
			listener.projectsDeleted(deletedProject);
		}
	}
}
