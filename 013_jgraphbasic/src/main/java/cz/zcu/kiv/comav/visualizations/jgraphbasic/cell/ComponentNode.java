package cz.zcu.kiv.comav.visualizations.jgraphbasic.cell;

import com.mxgraph.swing.mxGraphComponent;

import cz.zcu.kiv.comav.entmm.Component;

/**
 * Contains all information about component(graph vertex) placed in the graph.
 */
public abstract class ComponentNode {

	/**
	 * Graph component that hold this vertex.
	 */
	protected mxGraphComponent graphComponent;
	
	/**
	 * Component that could hold several traits.
	 */
	protected Component component;

	/**
	 * Vertex itself.
	 */
	protected Object cell;

	/**
	 * Constructor.
	 * @param graphComponent {@link #graphComponent}
	 * @param component {@link #component}
	 * @param cell {@link #cell}
	 */
	protected ComponentNode(mxGraphComponent graphComponent, Component component, Object cell) {
		super();
		this.graphComponent = graphComponent;
		this.component = component;
		this.cell = cell;
	}

	/**
	 * {@link #component}
	 */
	public Component getComponent() {
		return component;
	}

	/**
	 * {@link #component}
	 */
	public void setComponent(Component component) {
		this.component = component;
	}

	/**
	 * {@link #cell}
	 */
	public Object getCell() {
		return cell;
	}

	/**
	 * {@link #cell}
	 */
	public void setCell(Object vertex) {
		this.cell = vertex;
	}

	/**
	 * Gets the actual vertex label with complete information, html formatted.
	 * @return
	 */
	public String getLabel() {
		/* Because complete label is html formatted, all content should be
		 * surrounded with proper tags. */
		String t = "<i>≪" + this.component.getDef().getCtname() + "≫</i>";
        return "<center>" + t + "<br>" + "<b>" + this.component.getName() + "</b></center>";
	}
}
