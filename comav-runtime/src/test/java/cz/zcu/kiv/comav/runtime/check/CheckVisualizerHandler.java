package cz.zcu.kiv.comav.runtime.check;

import cz.zcu.kiv.comav.core.export.handlers.CommonVisualizerHandler;
import cz.zcu.kiv.comav.core.export.visualizations.VisualizationEditorInput;
import cz.zcu.kiv.comav.entmm.Component;

/**
 * A visualizer of the checking bundle: remembers what it was asked to show.
 */
public class CheckVisualizerHandler extends CommonVisualizerHandler {

	/**
	 * Static so StartupCheck can read it without the handler instance. disposeCurrentModel sets it
	 * back to null, so it is read right after opening.
	 */
	static VisualizationEditorInput shown;

	@Override
	public void displayEntModel() {
		shown = input;
	}

	@Override
	public void centerOnComponent(Component componentToCentre) {
	}

	@Override
	public void disposeCurrentModel() {
		shown = null;
	}

	@Override
	public String getEditorID() {
		return null;
	}
}
