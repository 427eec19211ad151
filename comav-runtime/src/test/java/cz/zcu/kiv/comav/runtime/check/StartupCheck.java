/*
 * Checks the ComAV core from inside the running workbench. earlyStartup hands the work to the UI
 * thread; check runs the steps in order, and each expect either appends a line to out or throws.
 * The text then ends in "done" or a "failed:" stack trace and goes to the workspace's check file,
 * which WorkbenchIT reads. The workbench is closed afterwards in every case, so the process ends.
 */
package cz.zcu.kiv.comav.runtime.check;

import cz.zcu.kiv.comav.core.action.CommonActionWithProject;
import cz.zcu.kiv.comav.core.action.OpenProjectWithAction;
import cz.zcu.kiv.comav.core.action.ProjectActionsFactory;
import cz.zcu.kiv.comav.core.model.CommonLoaderPlugin;
import cz.zcu.kiv.comav.core.utils.WorkspaceManager;
import cz.zcu.kiv.comav.core.views.ProjectsView;
import cz.zcu.kiv.comav.core.views.utils.ProjectViewGroup;

import java.awt.EventQueue;
import java.awt.Frame;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * Runs the jobs of the ComAV core in the started workbench, writes what it saw to
 * .metadata/check.txt of the workspace and closes the workbench.
 */
public class StartupCheck implements IStartup {

	/**
	 * This is touched only from the UI runnable, so it needs no locking.
	 */
	private final StringBuilder out = new StringBuilder();

	@Override
	public void earlyStartup() {
		final IWorkbench workbench = PlatformUI.getWorkbench();
		// earlyStartup is not called on the UI thread, and the widget calls in check need it,
		// hence asyncExec.
		workbench.getDisplay().asyncExec(new Runnable() {
			public void run() {
				// The instance location is the folder given with -data, the workspace WorkbenchIT
				// later reads.
				File workspace = new File(Platform.getInstanceLocation().getURL().getPath());
				try {
					check(workbench, workspace);
					out.append("done\n");
				} catch (Throwable e) {
					StringWriter trace = new StringWriter();
					e.printStackTrace(new PrintWriter(trace));
					out.append("failed: ").append(trace);
				}
				try {
					Files.write(new File(workspace, ".metadata/check.txt").toPath(), out.toString().getBytes("UTF-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Closing ends the process; WorkbenchIT expects exit value 0.
				workbench.close();
			}
		});
	}

	/**
	 * A failed condition throws, so out keeps only the passed lines before the trace. Each line
	 * records what was seen, e.g. "tree shows check: 2 CheckModel components".
	 */
	private void expect(boolean condition, String what) {
		if (!condition) {
			throw new IllegalStateException("not so: " + what);
		}
		out.append(what).append('\n');
	}

	/**
	 * Matches the visualizer actions by their label and returns the first with that text.
	 */
	private static CommonActionWithProject openWith(IWorkbenchWindow window, CommonLoaderPlugin project, String name) {
		for (CommonActionWithProject action : ProjectActionsFactory.getProjectVisualizersAction(window, project)) {
			if (name.equals(action.getText())) {
				return action;
			}
		}
		throw new IllegalStateException("no Open with " + name);
	}

	private void check(IWorkbench workbench, File workspace) throws Exception {
		IWorkbenchWindow window = workbench.getWorkbenchWindows()[0];
		expect(window.getShell().getText().startsWith("ComAV"), "window " + window.getShell().getText());
		IViewPart view = window.getActivePage().findView(ProjectsView.ID);
		expect(view != null, "Projects view open");

		// File > New > Check project
		window.getService(IHandlerService.class).executeCommand("cz.zcu.kiv.comav.runtime.check.load", null);
		CommonLoaderPlugin project = (CommonLoaderPlugin) ProjectViewGroup.getInstance().getProjects()[0];
		TreeViewer tree = (TreeViewer) view.getSite().getSelectionProvider();
		TreeItem item = tree.getTree().getItem(0);
		// The label combines the project name, the component count and the model name from
		// CheckLoaderHandler.
		expect("check: 2 CheckModel components".equals(item.getText()), "tree shows " + item.getText());
		// JFace trees create child items lazily, so the tree is expanded before the second child
		// is read.
		tree.expandAll();
		expect("beta".equals(item.getItem(1).getText()), "tree shows component " + item.getItem(1).getText());

		// Project > Open with > Check, on the selected project
		tree.setSelection(new StructuredSelection(project));
		CommonActionWithProject openWith = openWith(window, project, "Check");
		expect(openWith.isEnabled(), "Open with " + openWith.getText());
		openWith.run();
		// shown is set by CheckVisualizerHandler.displayEntModel; if the visualizer never
		// displayed anything, this throws NullPointerException and the run is reported as failed.
		expect(CheckVisualizerHandler.shown.getProject() == project, "visualizer got the project");
		expect("cz.zcu.kiv.comav.runtime.check.visualizer".equals(workbench.getPreferenceStore().getString("check")),
				"visualizer remembered for the project");

		// Project > Open with > JGraphX (013): the graph editor, centred on a component, closed and opened again
		OpenProjectWithAction graph = (OpenProjectWithAction) openWith(window, project, "JGraphX");
		// Two passes check that the editor opens again correctly after being closed.
		for (int i = 0; i < 2; i++) {
			graph.run();
			graph.centerOnComponent(project.getComponentList().get(1));
			IEditorPart editor = window.getActivePage().getActiveEditor();
			// The empty task waits until the AWT events queued so far have run, so the Swing
			// component is in its frame before the frames are read.
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
				}
			});
			// The names of the first child of every displayable frame are joined. Only exactly
			// "mxGraphComponent" passes, so on the second pass the frame from the closed first
			// editor must no longer count.
			String shown = "";
			for (Frame frame : Frame.getFrames()) {
				if (frame.isDisplayable() && frame.getComponentCount() > 0) {
					shown += frame.getComponent(0).getClass().getSimpleName();
				}
			}
			expect(editor.getSite().getId().equals("cz.zcu.kiv.comav.visualizations.jgraphbasic.graphEditor")
					&& "check".equals(editor.getTitle()) && shown.equals("mxGraphComponent"), "graph editor shows " + shown);
			// false closes without a save prompt.
			window.getActivePage().closeEditor(editor, false);
		}

		// workspace: save, load, rename, delete
		WorkspaceManager.saveWorkspace();
		File folder = new File(workspace, "check");
		expect(new File(folder, "project.conf").isFile() && new File(folder, "componentModel.entmm").isFile()
				&& new File(folder, "componentList.entmm").isFile(), "project saved in " + folder);
		WorkspaceManager.loadWorkspace();
		CommonLoaderPlugin loaded = WorkspaceManager.getProjectByProjectName("check");
		expect(loaded.getComponentList().size() == 2 && "beta".equals(loaded.getComponentList().get(1).getName())
				&& "CheckModel".equals(loaded.getEntModel().getName()) && "/check".equals(loaded.getLocation())
				&& !loaded.isNewProject(), "project loaded back");
		// The list file's length is the reference that both renames are compared against.
		long listSize = new File(folder, "componentList.entmm").length();
		WorkspaceManager.renameProject(loaded, "check");
		expect(new File(folder, "componentList.entmm").length() == listSize, "renaming to the same name keeps it");
		WorkspaceManager.renameProject(loaded, "renamed");
		File renamed = new File(workspace, "renamed");
		expect(!folder.exists() && new String(Files.readAllBytes(new File(renamed, "project.conf").toPath()), "UTF-8")
				.contains("<name>renamed</name>") && new File(renamed, "componentList.entmm").length() == listSize,
				"project renamed");
		WorkspaceManager.deleteProject(loaded);
		expect(!renamed.exists(), "project deleted");

		// the Projects view closed while a project is loaded, then opened again
		window.getActivePage().hideView(view);
		ProjectViewGroup.getInstance().removeProject(project);
		window.getService(IHandlerService.class).executeCommand("cz.zcu.kiv.comav.runtime.check.load", null);
		view = window.getActivePage().showView(ProjectsView.ID);
		tree = (TreeViewer) view.getSite().getSelectionProvider();
		expect("check: 2 CheckModel components".equals(tree.getTree().getItem(0).getText()), "reopened view shows "
				+ tree.getTree().getItem(0).getText());
	}
}
