/*
 * Configures the workbench: it supplies the window advisor and the id of the initial perspective.
 * In initialize it turns on saving and restoring of window state. It also creates one message
 * console, registers it with the console manager and sends all System.out and System.err output
 * there.
 */
package cz.zcu.kiv.comav.core;

import java.io.PrintStream;

import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;

public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {

	/**
	 * Must equal Perspective.ID, or the workbench will not find the initial layout.
	 */
	private static final String PERSPECTIVE_ID = "cz.zcu.kiv.comav.core.perspective";

	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new ApplicationWorkbenchWindowAdvisor(configurer);
	}

	@Override
	public String getInitialWindowPerspectiveId() {
		return PERSPECTIVE_ID;
	}
	
	@Override
	public void initialize(IWorkbenchConfigurer configurer) {
		configurer.setSaveAndRestore(true);
		IConsoleManager conman = ConsolePlugin.getDefault().getConsoleManager();
	    
	    MessageConsole mycon = new MessageConsole("ComAV console", null);
	    // One shared stream for both standard output and error, so messages from the two appear in
	    // the console in the order they were written.
	    PrintStream ps = new PrintStream(mycon.newOutputStream());
		System.setOut(ps);
		System.setErr(ps);
		
	    IConsole [] consoles = { mycon };
	    
	    conman.addConsoles(consoles);
	}


}
