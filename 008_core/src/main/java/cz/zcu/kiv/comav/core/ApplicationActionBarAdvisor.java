/*
 * Builds the workbench window's menu bar and owns the actions placed in it. The workbench calls
 * makeActions before fillMenuBar, so the action fields are set by the time the menus are built.
 * fillMenuBar also creates the Open With submenu, which the static methods later add actions to
 * and remove actions from as visualizer plugins come and go. Those static methods go through
 * INSTANCE, so they work only after an advisor has been constructed and its menu bar filled;
 * before that they fail with a NullPointerException.
 */
package cz.zcu.kiv.comav.core;

import cz.zcu.kiv.comav.core.action.ProjectActionsFactory;
import cz.zcu.kiv.comav.core.action.SwitchWorkspaceAction;
import cz.zcu.kiv.comav.core.utils.Messages;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.ActionFactory.IWorkbenchAction;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

public class ApplicationActionBarAdvisor extends ActionBarAdvisor {

	private IWorkbenchAction exitAction;
	private IWorkbenchAction aboutAction;
	
	private IWorkbenchAction renameProjectAction;
	private IWorkbenchAction deleteProjectAction;
	
	private IAction switchWorkspaceAction;
	
	private MenuManager openWithMenu;
	
	/**
	 * Set by each constructor call to the newest advisor; every static menu method acts on this
	 * one instance.
	 */
	private static ApplicationActionBarAdvisor INSTANCE;

	public ApplicationActionBarAdvisor(IActionBarConfigurer configurer) {
		super(configurer);
		INSTANCE = this;
	}

	protected void makeActions(final IWorkbenchWindow window) {	
		exitAction = ActionFactory.QUIT.create(window);
		register(exitAction);
		aboutAction = ActionFactory.ABOUT.create(window);
		register(aboutAction);
		// The factory caches the rename and delete actions, so this advisor and the project
		// actions handed out later share the same objects.
		renameProjectAction = ProjectActionsFactory.RENAME.create(window);
		register(renameProjectAction);
		deleteProjectAction = ProjectActionsFactory.DELETE.create(window);
		register(deleteProjectAction);
		switchWorkspaceAction = new SwitchWorkspaceAction();
		switchWorkspaceAction.setEnabled(true);
		register(switchWorkspaceAction);
	}

	protected void fillMenuBar(IMenuManager menuBar) {
		// The second argument is the menu id that contributions look up; the New submenu reuses
		// the standard New action id, and neither it nor Show View is filled here.
		MenuManager fileMenu = new MenuManager(Messages.FILE_TEXT,"filemenu");
		MenuManager newMenu = new MenuManager(Messages.NEW_TEXT, ActionFactory.NEW.getId());
		fileMenu.add(newMenu);
		fileMenu.add(switchWorkspaceAction);
		fileMenu.add(new Separator());
		fileMenu.add(exitAction);
		MenuManager projectMenu = new MenuManager(Messages.PROJECT_TEXT,"project");
		// Kept in a field because the static methods below change this submenu after the menu bar
		// has been built.
		openWithMenu = new MenuManager(Messages.OPEN_WITH_TEXT,"open");
		projectMenu.add(openWithMenu);
		projectMenu.add(renameProjectAction);
		projectMenu.add(deleteProjectAction);
		MenuManager windowMenu = new MenuManager(Messages.SHOW_TEXT,"show");
		MenuManager showViewMenu = new MenuManager(Messages.SHOW_VIEW_TEXT,"show_view");
		windowMenu.add(showViewMenu);
		MenuManager helpMenu = new MenuManager(Messages.HELP_TEXT,"helpmenu");
		helpMenu.add(aboutAction);
		menuBar.add(fileMenu);
		menuBar.add(projectMenu);
		menuBar.add(windowMenu);
		menuBar.add(helpMenu);
	}
	
	/**
	 * Registering lets the advisor dispose the action together with the window; the action is then
	 * appended to the end of Open With.
	 */
	public static void addOpenWithActionsIntoMenu(IWorkbenchAction action){
		INSTANCE.register(action);
		INSTANCE.openWithMenu.add(action);
	}
	
	/**
	 * Disposes the action through the advisor before taking it out of the Open With submenu.
	 */
	public static void removeOpenWithActionsFromMenu(IWorkbenchAction action){
		INSTANCE.disposeAction(action);
		INSTANCE.openWithMenu.remove((IContributionItem) action);
	}
	
	/**
	 * Disposes every given action, then empties the whole submenu at once rather than removing the
	 * items one by one.
	 */
	public static void clearOpenWithActionsFromMenu(IWorkbenchAction[] actions){
		for (IWorkbenchAction action : actions) {
			INSTANCE.disposeAction(action);
		}
		INSTANCE.openWithMenu.removeAll();
	}
}
