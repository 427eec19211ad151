package cz.zcu.kiv.comav.core.export.handlers;

import cz.zcu.kiv.comav.core.export.utils.ComAVException;
import cz.zcu.kiv.comav.core.export.visualizations.VisualizationEditorInput;
import cz.zcu.kiv.comav.entmm.Component;

/**
 * Abstract class that acts as wrapper above various visualization 
 * implementations. Purpose is to enhance visualization mechanism 
 * by unifying way of calling various methods we may want to implement 
 * in the visualization. This is achieved by converting only service 
 * class related to visualization extension (e.g. CytoscapeWebWrapper 
 * or CytoscapeWrapper) rather than whole Visualizer (e.g. 
 * CytoscapeWebVisualizer) which have UI by its own (views, toolbars 
 * with buttons etc.).
 * 
 *
 */
public abstract class CommonVisualizerHandler {
	


	/**
	 * Input for the editor.
	 */
	protected VisualizationEditorInput input;
	
	
	
	
	
	/**
	 * Constructs CommonVisualizerHandler.
	 */
	protected CommonVisualizerHandler() {
		
	}
	


	
	/**
	 * Gets the input of the editor.
	 * 
	 * @return The input of the editor.
	 */
	public VisualizationEditorInput getInput() {
		return input;
	}

	/**
	 * Sets the input for the editor.
	 * 
	 * @param input Input for the editor.
	 */
	public void setInput(VisualizationEditorInput input) {
		this.input = input;
	}

	
	/**
	 * Takes the current input obtained from VisualizationEditorInput field and 
	 * then displays it accordingly to this specific CommonVisualizerHandler 
	 * representation.
	 * 
	 * @throws ComAVException If the model cannot be displayed.
	 */
	public abstract void displayEntModel() throws ComAVException;
	
	/**
	 * Centers the visualization on the component given by the parameter as an 
	 * argument.
	 * 
	 * @param componentToCentre The component on which we want to center the 
	 * graph drawing.
	 */
	public abstract void centerOnComponent(Component componentToCentre);
	
	/**
	 * Destroys currently displayed model (if one was loaded into this 
	 * CommonVisualizerHandler).
	 */
	public abstract void disposeCurrentModel();
	
	/**
	 * Gets ID of the view associated with the extension. If it hasn't 
	 * associated view, <code>null</code> should be returned.
	 * 
	 * @return ID of the view associated with the extension.
	 */
	public abstract String getEditorID();

}
