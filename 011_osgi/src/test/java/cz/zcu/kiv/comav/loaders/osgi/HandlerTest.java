package cz.zcu.kiv.comav.loaders.osgi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISources;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The File > New > OSGi project command's handler: its wizard filled in as a user does it, then the
 * bundles of the chosen directory loaded (needs a display, e.g. xvfb-run).
 */
public class HandlerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Display display = Display.getDefault();
	/**
	 * Parent shell of the wizard; other visible shells are taken to be the wizard.
	 */
	private final Shell shell = new Shell(display);

	@After
	public void closeShell() {
		shell.dispose();
	}

	private static void collect(Control control, List<Control> controls) {
		controls.add(control);
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				collect(child, controls);
			}
		}
	}

	/** Types the name and the directory into the open wizard and presses the given button. */
	private void fillWizard(final String name, final String directory, final String button) {
		// Queued before the handler runs, so it runs from the wizard's event loop once the wizard
		// is open.
		display.asyncExec(new Runnable() {
			public void run() {
				List<Control> controls = new ArrayList<Control>();
				for (Shell s : display.getShells()) {
					if (s != shell && s.isVisible()) {
						collect(s, controls);
					}
				}
				List<Text> texts = new ArrayList<Text>();
				for (Control c : controls) {
					if (c instanceof Text) {
						texts.add((Text) c);
					}
				}
				// The first text is taken to be the project name and the second the directory.
				texts.get(0).setText(name);
				texts.get(1).setText(directory);
				// setText sends no KeyUp, and without one the directory is not picked up and
				// Finish stays disabled.
				texts.get(1).notifyListeners(SWT.KeyUp, new Event());
				for (Control c : controls) {
					// Button texts keep their mnemonic ampersand, as in "&Finish"; only an enabled
					// button is pressed.
					if (c instanceof Button && button.equals(((Button) c).getText()) && c.isEnabled()) {
						c.notifyListeners(SWT.Selection, new Event());
						return;
					}
				}
			}
		});
	}

	private boolean run(Handler handler) throws Exception {
		EvaluationContext context = new EvaluationContext(null, new Object());
		// The handler finds its parent shell through this variable.
		context.addVariable(ISources.ACTIVE_SHELL_NAME, shell);
		return handler.loaderExecute(new ExecutionEvent(null, Collections.emptyMap(), null, context));
	}

	@Test
	public void wizardLoadsTheBundleJarsOfTheDirectory() throws Exception {
		File dir = folder.newFolder("bundles");
		TestBundles.provider(dir);
		TestBundles.consumer(dir);
		// Neither file is a bundle, so only the two test bundles become components.
		new File(dir, "broken.jar").createNewFile();
		new File(dir, "notes.txt").createNewFile();

		Handler handler = new Handler();
		fillWizard("store", dir.getPath(), "&Finish");
		assertTrue(run(handler));
		assertEquals("store", handler.getName());
		assertEquals(dir.getPath(), handler.getLocation());
		assertEquals("OSGi", handler.getComponentModel().getName());
		assertEquals(2, handler.getComponentList().size());
	}

	@Test
	public void cancelledWizardLoadsNothing() throws Exception {
		Handler handler = new Handler();
		fillWizard("store", folder.getRoot().getPath(), "Cancel");
		assertFalse(run(handler));
		// Cancelling leaves the list null, not empty.
		assertEquals(null, handler.getComponentList());
	}
}
