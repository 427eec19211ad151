package cz.zcu.kiv.comav.visualizations.jgraphbasic;

import cz.zcu.kiv.comav.core.export.visualizations.VisualizationEditorInput;
import cz.zcu.kiv.comav.entmm.Component;

import java.awt.EventQueue;
import java.awt.Frame;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.awt.SWT_AWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * Editor showing the project of its {@link VisualizationEditorInput} as a {@link ComponentGraph},
 * embedded in SWT through the SWT/AWT bridge.
 */
public class GraphEditor extends EditorPart {

	public static final String ID = "cz.zcu.kiv.comav.visualizations.jgraphbasic.graphEditor";

	private Composite composite;

	/**
	 * The graph; made and used in the Swing event thread.
	 */
	private ComponentGraph componentGraph;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		setPartName(input.getName());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createPartControl(Composite parent) {
		composite = new Composite(parent, SWT.EMBEDDED | SWT.NO_BACKGROUND);
		final Frame frame = SWT_AWT.new_Frame(composite);
		final List<Component> components = ((VisualizationEditorInput) getEditorInput()).getProject().getComponentList();
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				componentGraph = new ComponentGraph(components);
				frame.add(componentGraph.getGraphComponent());
				frame.validate();
			}
		});
	}

	/**
	 * Selects the component in the graph and scrolls to it.
	 * 
	 * @param component A component of the project.
	 */
	public void centerOnComponent(final Component component) {
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				componentGraph.centerOn(component);
			}
		});
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setFocus() {
		composite.setFocus();
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}
}
