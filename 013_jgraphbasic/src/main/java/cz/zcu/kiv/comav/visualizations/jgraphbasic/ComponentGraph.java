package cz.zcu.kiv.comav.visualizations.jgraphbasic;

import com.mxgraph.layout.hierarchical.mxHierarchicalLayout;
import com.mxgraph.swing.mxGraphComponent;
import com.mxgraph.util.mxConstants;
import com.mxgraph.view.mxGraph;

import cz.zcu.kiv.comav.entmm.Binding;
import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.entmm.ComponentComponentBinding;
import cz.zcu.kiv.comav.entmm.ComponentElementBinding;
import cz.zcu.kiv.comav.entmm.Element;
import cz.zcu.kiv.comav.entmm.ElementComponentBinding;
import cz.zcu.kiv.comav.entmm.ElementElementBinding;
import cz.zcu.kiv.comav.entmm.Trait;
import cz.zcu.kiv.comav.visualizations.jgraphbasic.cell.VisualComponentNode;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The components of a project as a JGraphX graph: one {@link VisualComponentNode} vertex per component
 * (sub-components included), one edge per binding of the requiring side (not provided), from the component
 * holding the binding to the component of its alien end. Made and used in the Swing event thread.
 */
public class ComponentGraph {

	private final mxGraph graph = new mxGraph();

	private final mxGraphComponent graphComponent = new mxGraphComponent(graph);

	/**
	 * Nodes of the components shown.
	 */
	private final Map<Component, VisualComponentNode> componentMapper = new LinkedHashMap<Component, VisualComponentNode>();

	/**
	 * Components holding the elements (in their traits).
	 */
	private final Map<Element, Component> elementOwners = new HashMap<Element, Component>();

	/**
	 * Builds and lays out the graph.
	 * 
	 * @param components The project's components.
	 */
	public ComponentGraph(List<Component> components) {
		graph.setHtmlLabels(true);
		graph.getStylesheet().getDefaultVertexStyle().put(mxConstants.STYLE_SPACING, 4);
		graph.setCellsEditable(false);
		graph.setCellsDisconnectable(false);
		graphComponent.setConnectable(false);

		Object parent = graph.getDefaultParent();
		graph.getModel().beginUpdate();
		try {
			for (Component component : components) {
				addComponent(parent, component);
			}
			for (VisualComponentNode node : componentMapper.values()) {
				for (Binding binding : node.getComponent().getBindingsList()) {
					VisualComponentNode alien = componentMapper.get(getAlienComponent(binding));
					if (!binding.isProvided() && alien != null) {
						graph.insertEdge(parent, null, null, node.getCell(), alien.getCell());
					}
				}
			}
			new mxHierarchicalLayout(graph).execute(parent);
		} finally {
			graph.getModel().endUpdate();
		}
	}

	private void addComponent(Object parent, Component component) {
		Object cell = graph.insertVertex(parent, null, null, 0, 0, 0, 0);
		VisualComponentNode node = new VisualComponentNode(graphComponent, component, cell);
		graph.getModel().setValue(cell, node.getLabel());
		node.setOutlineFill(false);
		graph.updateCellSize(cell);
		componentMapper.put(component, node);
		for (Trait trait : component.getTraitSetList()) {
			for (Element element : trait.getElementSetList()) {
				elementOwners.put(element, component);
			}
		}
		for (Component subComponent : component.getComponentSetList()) {
			addComponent(parent, subComponent);
		}
	}

	private Component getAlienComponent(Binding binding) {
		if (binding instanceof ElementElementBinding) {
			return elementOwners.get(((ElementElementBinding) binding).getAlien());
		} else if (binding instanceof ComponentElementBinding) {
			return elementOwners.get(((ComponentElementBinding) binding).getAlien());
		} else if (binding instanceof ElementComponentBinding) {
			return ((ElementComponentBinding) binding).getAlien();
		} else if (binding instanceof ComponentComponentBinding) {
			return ((ComponentComponentBinding) binding).getAlien();
		}
		return null;
	}

	/**
	 * Selects the component's vertex and scrolls it to the middle of the view.
	 * 
	 * @param component A component of the graph (others are ignored).
	 */
	public void centerOn(Component component) {
		VisualComponentNode node = componentMapper.get(component);
		if (node != null) {
			graph.setSelectionCell(node.getCell());
			graphComponent.scrollCellToVisible(node.getCell(), true);
		}
	}

	/**
	 * @return The Swing component showing the graph.
	 */
	public mxGraphComponent getGraphComponent() {
		return graphComponent;
	}
}
