/*
 * Shows the opened projects as a single-selection tree whose input is the shared ProjectViewGroup
 * singleton. createPartControl registers an adapter factory for AProjectViewItem so the workbench
 * label and content providers can render items, then adds a double-click handler that opens a
 * project with its preferred or first visualizer action, a listener that refreshes the tree when
 * projects change or are deleted, and a context menu whose listener learns whether a row was
 * clicked. dispose undoes the adapter registration, the projects listener and the selection
 * provider. The viewer is static, so it refers to the most recently created view.
 */
package cz.zcu.kiv.comav.core.views;

import cz.zcu.kiv.comav.core.action.OpenProjectWithAction;
import cz.zcu.kiv.comav.core.action.ProjectActionsFactory;
import cz.zcu.kiv.comav.core.model.CommonLoaderPlugin;
import cz.zcu.kiv.comav.core.views.utils.AProjectViewItem;
import cz.zcu.kiv.comav.core.views.utils.ProjectViewAdapterFactory;
import cz.zcu.kiv.comav.core.views.utils.ProjectViewComponent;
import cz.zcu.kiv.comav.core.views.utils.ProjectViewGroup;
import cz.zcu.kiv.comav.core.views.utils.ProjectsListenerAdapter;
import cz.zcu.kiv.comav.core.views.utils.ProjectsMenuListener;
import cz.zcu.kiv.comav.entmm.Component;

import org.eclipse.core.runtime.IAdapterManager;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.model.BaseWorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.ui.part.ViewPart;

/**
 * Main view showing list of all opened projects.
 * 
 *
 */
public class ProjectsView extends ViewPart {

	public static final String ID = "cz.zcu.kiv.comav.core.views.projectsView";
	
	/**
	 * Static so refreshSelection can reach it without an instance; it is null until
	 * createPartControl has run.
	 */
	private static TreeViewer treeViewer;
	
	private ProjectViewGroup root;

	private ProjectViewAdapterFactory adapterFactory = new ProjectViewAdapterFactory();

	private ProjectsListenerAdapter projectsListener;

	@Override
	public void createPartControl(Composite parent) {
		treeViewer = new TreeViewer(parent, SWT.SINGLE | SWT.V_SCROLL
				| SWT.BORDER);
		
		IAdapterManager adapterManager = Platform.getAdapterManager();
		// Registered before the providers and input are set, because WorkbenchLabelProvider and
		// BaseWorkbenchContentProvider obtain text, icons and children through adapters of each
		// element.
		adapterManager.registerAdapters(adapterFactory, AProjectViewItem.class);
		
		treeViewer.setLabelProvider(new WorkbenchLabelProvider());
        treeViewer.setContentProvider(new BaseWorkbenchContentProvider());
        // The singleton's children become the top-level rows.
        treeViewer.setInput(ProjectViewGroup.getInstance());        
		treeViewer.setSorter(new ProjectsViewerSorter());
		
		treeViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				// With SWT.SINGLE there is at most one selected item, so only index 0 is used.
				TreeItem items[] = treeViewer.getTree().getSelection();
				
				if (items.length > 0) {
					Object item = items[0].getData();		
					
					CommonLoaderPlugin project = null;
					// if the selected project is component -> we needs to open editor with specific component centered
					Component component = null;
					
					// A project row opens that project; a component row opens its parent project
					// and keeps the component for centering. Any other row type leaves project
					// null and nothing happens.
					if (item instanceof CommonLoaderPlugin) {
						project = (CommonLoaderPlugin) item;
					} else if (item instanceof ProjectViewComponent) {
						ProjectViewComponent componentItem = (ProjectViewComponent) item;
						project = componentItem.getParent();
						component = componentItem.getComponent();
					}
					
					if (project != null) {
						Action openAction = null;
				        Action[] actionArray = ProjectActionsFactory.getProjectVisualizersAction(
				        		PlatformUI.getWorkbench().getActiveWorkbenchWindow(), project);
						
						// try to find preferred editor and execute
				        if (actionArray.length > 0) {
						    // The preference store maps a project name to the ID of its preferred
						    // action; a missing key yields an empty string, meaning no preference.
						    String pluginID = PlatformUI.getWorkbench().getPreferenceStore().getString(project.getName());
						    
						    boolean actionPerformed = false;
						    
						    if (pluginID.length() > 0) {
								for (int i = 0; i < actionArray.length; i++) {
									openAction = actionArray[i];
									// If the stored ID matches no action, actionPerformed stays
									// false and the first action is used instead.
									if (openAction.getId().equals(pluginID)) {
										openAction.run();
										
										actionPerformed = true;
										break;
									}
								}	
						    } 
						    
						    // execute first editor
						    if (! actionPerformed) {
						    	openAction = actionArray[0];
						        openAction.run();
						    }

						    // center editor on component
						    if (component != null && openAction != null) {
							    ((OpenProjectWithAction)openAction).centerOnComponent(component);
						    }
				        }
					}
				}
			}
		});

		getSite().setSelectionProvider(treeViewer);
		
		// The listener is kept in a field so dispose can remove the same instance from the
		// singleton.
		ProjectViewGroup.getInstance().addProjectsListener(projectsListener = new ProjectsListenerAdapter() {
			@Override
			public void projectsChanged(AProjectViewItem changedProject) {
				treeViewer.refresh();
			}
			
			@Override
			public void projectsDeleted(AProjectViewItem deletedProject) {
				treeViewer.refresh();
			}
		});
		
        MenuManager menuManager = new MenuManager();
        // The menu is emptied every time it is shown, so its entries must be added again on each
        // show by menu listeners such as the one added below.
        menuManager.setRemoveAllWhenShown(true);
        
        Menu menu= menuManager.createContextMenu(treeViewer.getTree());
        treeViewer.getTree().setMenu(menu);

        ProjectsMenuListener projectsMenuListener = new ProjectsMenuListener(
        		treeViewer, PlatformUI.getWorkbench().getActiveWorkbenchWindow());
        
        treeViewer.getControl().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Hit-tests the click point; a click on empty space clears the selection and tells
				// the menu listener no project is selected.
				TreeItem rowItemSelected = treeViewer.getTree().getItem(new Point(e.x, e.y));
				
				if (rowItemSelected != null)
					projectsMenuListener.setProjectSelected(true);
				else {	
					treeViewer.setSelection(null);		
					projectsMenuListener.setProjectSelected(false);
				}
			}
        });
        
        // Registering with the site lets other plug-ins contribute entries to this menu.
        getSite().registerContextMenu(menuManager, treeViewer);
        menuManager.addMenuListener(projectsMenuListener);
    }

	@Override
	public void setFocus() {
		treeViewer.getControl().setFocus();
	}
	
    @Override
    public void dispose() {
    	IAdapterManager manager = Platform.getAdapterManager();
    	// Mirrors the registration in createPartControl so the factory does not outlive the view.
    	manager.unregisterAdapters(adapterFactory);
    	ProjectViewGroup.getInstance().removeProjectsListener(projectsListener);
    	
        getSite().setSelectionProvider(null);
        super.dispose();
    }
    
    /**
     * Refresh selection.
     */
    public static void refreshSelection() {    
    	// Setting the current selection again fires a selection change, so listeners of this view
    	// recompute from the same items.
    	treeViewer.setSelection(treeViewer.getSelection());
    }
    
    /**
     * Projects view item sorter.
     */
    private class ProjectsViewerSorter extends ViewerSorter {
		@Override
		public void sort(Viewer viewer, Object[] elements) {
			// Delegates to the default ViewerSorter ordering, which compares the labels shown for
			// the rows.
			super.sort(viewer, elements);
		}
    }
}
