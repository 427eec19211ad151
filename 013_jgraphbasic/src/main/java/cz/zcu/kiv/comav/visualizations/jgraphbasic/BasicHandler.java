/*
 * Opens the editor named by getEditorID() on the inherited input in the active workbench page, and
 * closes it again on request. displayEntModel stores the page and editor in fields, and
 * disposeCurrentModel needs that editor first. The handler listens to the page's parts and
 * unregisters itself when a part closes.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic;

import cz.zcu.kiv.comav.core.export.handlers.CommonVisualizerHandler;
import cz.zcu.kiv.comav.core.export.utils.ComAVException;
import cz.zcu.kiv.comav.visualizations.jgraphbasic.utils.Messages;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public abstract class BasicHandler extends CommonVisualizerHandler implements IPartListener {

	/**
	 * Instance of {@link EditorPart}.
	 */
	protected IEditorPart editorPart;
	
	/**
	 * Set by displayEntModel and used by partClosed to unregister the listener.
	 */
	protected IWorkbenchPage page;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void displayEntModel() throws ComAVException {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		page = window.getActivePage();
		
		// Removing before adding leaves exactly one registration when displayEntModel runs more
		// than once.
		page.removePartListener(this);
		page.addPartListener(this);
		
		// The combined match flags reuse an open editor with the same input and editor ID instead
		// of opening a second one.
		try {
			// We must pass instance of IEditorInput that is accesible from EditorPart.class throug EditorPart#getEditorInput()
			// Transfer input(file in our case) to the editor
			editorPart = page.openEditor(input, getEditorID(), true, IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID);
		} catch (PartInitException e) {
			// On failure editorPart keeps its previous value, which is null on a first call, so a
			// later disposeCurrentModel throws.
			e.printStackTrace();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void disposeCurrentModel() {
		// displayEntModel must have opened the editor successfully first.
		if (editorPart == null) {
			throw new IllegalArgumentException(Messages.EDITOR_NOT_CREATED_ERROR);
		}
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();
		// Passing false closes the editor without asking to save.
		page.closeEditor(editorPart, false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void partActivated(IWorkbenchPart part) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void partBroughtToTop(IWorkbenchPart part) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void partClosed(IWorkbenchPart part) {
		// Runs for any part closed on the page, so the handler stops listening after the first
		// close.
		page.removePartListener(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void partDeactivated(IWorkbenchPart part) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void partOpened(IWorkbenchPart part) {
	}
}
