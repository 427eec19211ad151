/*
 * Builds a small model with one binding of each of the four binding kinds, among them a provided
 * one and one whose far end is outside the graph. It passes that model to ComponentGraph and
 * checks the vertices, their labels, style and size, the edges, and centring. All components share
 * one ComponentType, and each gets an empty trait so elements can be attached to it. label pulls
 * the bold name out of a vertex's HTML label.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mxgraph.model.mxIGraphModel;
import com.mxgraph.view.mxGraph;

import cz.zcu.kiv.comav.entmm.Binding;
import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.entmm.ComponentComponentBinding;
import cz.zcu.kiv.comav.entmm.ComponentElementBinding;
import cz.zcu.kiv.comav.entmm.ComponentType;
import cz.zcu.kiv.comav.entmm.ENTMMFactory;
import cz.zcu.kiv.comav.entmm.Element;
import cz.zcu.kiv.comav.entmm.ElementComponentBinding;
import cz.zcu.kiv.comav.entmm.ElementElementBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The graph the visualizer's editor shows for a project (needs a display: run under Xvfb).
 */
public class ComponentGraphTest {

	private static final ENTMMFactory FACTORY = ENTMMFactory.eINSTANCE;

	/**
	 * Shared by every component, so each vertex label carries the same stereotype.
	 */
	private final ComponentType type = FACTORY.createComponentType();

	private Component component(String name) {
		Component component = FACTORY.createComponent();
		component.setName(name);
		component.setDef(type);
		component.getTraitSetList().add(FACTORY.createTrait());
		return component;
	}

	private static Element element(Component owner, String name) {
		Element element = FACTORY.createElement();
		element.setName(name);
		// Elements go into the first trait, which is where ComponentGraph looks to find the owner
		// of a binding's alien element.
		owner.getTraitSet(0).getElementSetList().add(element);
		return element;
	}

	private static void bind(Component holder, Binding binding, boolean provided) {
		binding.setProvided(provided);
		holder.getBindingsList().add(binding);
	}

	private static String label(mxIGraphModel model, Object cell) {
		String label = (String) model.getValue(cell);
		// Cuts the text between <b> and </b>; e.g. a label containing <b>app</b> gives app, the 3
		// skipping the opening tag.
		return label.substring(label.indexOf("<b>") + 3, label.indexOf("</b>"));
	}

	@Test
	public void componentsAreVerticesAndRequiredBindingsAreEdges() {
		type.setCtname("OSGi bundle");
		Component app = component("app"), api = component("api"), log = component("log"), impl = component("impl");
		// impl is only a sub-component of api and is not in the list given to the graph, yet it
		// still becomes a vertex.
		api.getComponentSetList().add(impl);
		Element imported = element(app, "org.api"), exported = element(api, "org.api");
		// app imports a package of api, both ends recorded as the OSGi loader does
		ElementElementBinding required = FACTORY.createElementElementBinding();
		required.setLocal(imported);
		required.setAlien(exported);
		bind(app, required, false);
		ElementElementBinding provided = FACTORY.createElementElementBinding();
		provided.setLocal(exported);
		provided.setAlien(imported);
		// The mirror binding held by api is provided, so it yields no api->app edge.
		bind(api, provided, true);
		// app requires the bundle log
		ElementComponentBinding requireBundle = FACTORY.createElementComponentBinding();
		requireBundle.setLocal(element(app, "log"));
		requireBundle.setAlien(log);
		bind(app, requireBundle, false);
		// log uses a service of the sub-component impl
		ComponentElementBinding service = FACTORY.createComponentElementBinding();
		service.setLocal(log);
		service.setAlien(element(impl, "LogService"));
		bind(log, service, false);
		ComponentComponentBinding outside = FACTORY.createComponentComponentBinding();
		outside.setLocal(log);
		// elsewhere has no vertex, so this binding gets no edge.
		outside.setAlien(component("elsewhere"));
		bind(log, outside, false);

		ComponentGraph componentGraph = new ComponentGraph(new ArrayList<Component>(Arrays.asList(app, api, log)));
		mxGraph graph = componentGraph.getGraphComponent().getGraph();
		mxIGraphModel model = graph.getModel();

		List<String> vertices = new ArrayList<String>();
		for (Object cell : graph.getChildVertices(graph.getDefaultParent())) {
			vertices.add(label(model, cell));
			assertTrue(model.getValue(cell).toString().contains("<i>≪OSGi bundle≫</i>"));
			// Vertices start with the plain fill that setOutlineFill(false) sets.
			assertEquals("fillColor=#C3D9FF", model.getStyle(cell));
			assertTrue(model.getGeometry(cell).getWidth() > 0);
		}
		// Depth-first insertion order: impl follows its parent api and comes before log.
		assertEquals(Arrays.asList("app", "api", "impl", "log"), vertices);
		List<String> edges = new ArrayList<String>();
		for (Object edge : graph.getChildEdges(graph.getDefaultParent())) {
			edges.add(label(model, model.getTerminal(edge, true)) + "->" + label(model, model.getTerminal(edge, false)));
		}
		// One edge per required binding whose alien component has a vertex; the provided binding
		// and the one to elsewhere are dropped.
		assertEquals(Arrays.asList("app->api", "app->log", "log->impl"), edges);

		componentGraph.centerOn(log);
		assertEquals("log", label(model, graph.getSelectionCell()));
		// A component without a vertex is ignored, so the selection stays on log.
		componentGraph.centerOn(component("elsewhere"));
		assertEquals("log", label(model, graph.getSelectionCell()));
	}
}
