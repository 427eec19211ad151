package cz.zcu.kiv.comav.visualizations.jgraphbasic;

import cz.zcu.kiv.comav.entmm.Component;

/**
 * The JGraphX visualizer: shows a project in a {@link GraphEditor}.
 */
public class GraphHandler extends BasicHandler {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getEditorID() {
		return GraphEditor.ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void centerOnComponent(Component componentToCentre) {
		if (editorPart instanceof GraphEditor) {
			((GraphEditor) editorPart).centerOnComponent(componentToCentre);
		}
	}
}
