/*
 * Drives a VisualComponentNode on a bare vertex, with a stub overlay that records in calls only
 * the requests the tests check, and reads the vertex's style string to see its fill. The first
 * test covers how the outline fill interacts with conditional outline colours. The second covers
 * how each kind of conditional result is routed and merged, the third the border highlight, and
 * the last how highlight types are parsed from text. Each test gets a fresh graph, node and call
 * list.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic.cell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.mxgraph.swing.mxGraphComponent;
import com.mxgraph.view.mxGraph;

import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.entmm.ENTMMFactory;
import cz.zcu.kiv.comav.entmm.Element;
import cz.zcu.kiv.comav.entmm.Trait;
import cz.zcu.kiv.comav.visualizations.jgraphbasic.formatting.FormattingResult;
import cz.zcu.kiv.comav.visualizations.jgraphbasic.formatting.HighlightTypes;
import cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay.BasicCellOverlay;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import org.eclipse.swt.graphics.RGB;
import org.junit.Test;

/**
 * Highlighting and conditional formatting of a component's vertex (needs a display: run under Xvfb).
 */
public class VisualComponentNodeTest {

	private static final RGB RED = new RGB(255, 0, 0);
	private static final RGB BLUE = new RGB(0, 0, 255);

	private final mxGraph graph = new mxGraph();
	private final mxGraphComponent graphComponent = new mxGraphComponent(graph);
	/**
	 * Created with no style, so the fill stays null until the node sets one.
	 */
	private final Object cell = graph.insertVertex(graph.getDefaultParent(), null, "", 0, 0, 80, 40);
	private final Component component = ENTMMFactory.eINSTANCE.createComponent();
	private final VisualComponentNode node = new VisualComponentNode(graphComponent, component, cell);
	/** What the node asked of its overlay. */
	private final List<Object> calls = new ArrayList<Object>();

	public VisualComponentNodeTest() {
		// The methods that record nothing are stubbed, so the node's other requests cannot affect
		// the assertions.
		node.setOverlayToCell(new BasicCellOverlay(null, graphComponent, component, cell, null) {
			public void highlight(Map<Trait, List<Element>> traitMap) { calls.add("highlight"); }
			// This overload records nothing, so the highlight test sees only the map overload's
			// call.
			public void highlight(String traitName, String elementName) { }
			public void disableHighlight() { calls.add("disableHighlight"); }
			protected void expandCollapseAll() { }
			public void disableConditionalHighlight() { calls.add("disableConditional"); }
			// The RGB array is kept as a list so its order can be compared.
			public void conditionalHighlightPanel(RGB[] rgbs) { calls.add(Arrays.asList(rgbs)); }
			public void conditionalHighlightElementsForeground(Map<String, Color> colors) { calls.add("fg" + colors); }
			public void conditionalHighlightElementsBackground(Map<String, Color> colors) { calls.add("bg" + colors); }
			public void changeElementsForeground(Color color) { }
			public void changeElementsBackground(Color color) { }
			public void changeLabelTypeForeground(Color color) { }
			public void changeNonConnectedElementsBackground(Color color) { }
			public String getName() { return "overlay"; }
			public void repaintElementNodes(List<String> elementNames) { }
			public void unselectInTree() { }
			public void changeOnPreferredSize() { }
			public void cellResized() { }
		}, true, false);
	}

	/**
	 * Builds a result of one highlight type and colour, with fresh elements named as given.
	 */
	private static FormattingResult result(HighlightTypes type, RGB rgb, String... elementNames) {
		FormattingResult result = new FormattingResult();
		result.setHighlight(type);
		result.setRgb(rgb);
		List<Element> elements = new ArrayList<Element>();
		for (String name : elementNames) {
			Element element = ENTMMFactory.eINSTANCE.createElement();
			element.setName(name);
			elements.add(element);
		}
		result.setElements(elements);
		return result;
	}

	private String fill() {
		return graph.getModel().getStyle(cell);
	}

	@Test
	public void highlightedFillWinsOverConditionalOutlineWhichKeepsItsFirstColour() {
		node.setOutlineFill(false);
		assertEquals("fillColor=#C3D9FF", fill());
		node.setOutlineFill(true);
		// With the outline fill on, the style is green, and conditional outline colours given
		// meanwhile do not replace it.
		assertEquals("fillColor=green", fill());
		node.conditionalHighlight(new FormattingResult[] {
				result(HighlightTypes.COMPONENT_OUTLINE_BACKGROUND, RED),
				result(HighlightTypes.COMPONENT_OUTLINE_BACKGROUND, BLUE) });
		assertEquals("fillColor=green", fill());
		node.setOutlineFill(false);
		// Turning the outline off shows the first conditional colour, RED as #FF0000, not the
		// later BLUE.
		assertEquals("fillColor=#FF0000", fill());
		node.disableConditionalHighlight();
		assertEquals("fillColor=#C3D9FF", fill());
		// Only the disable call reaches the overlay; the outline results changed the fill, not the
		// overlay.
		assertEquals(Collections.singletonList("disableConditional"), calls);
	}

	@Test
	public void conditionalResultsGoToTheirPartsFirstColourPerElementWinning() {
		node.conditionalHighlight(new FormattingResult[] {
				result(HighlightTypes.ELEMENT_BACKGROUND, RED, "x"),
				result(HighlightTypes.ELEMENT_BACKGROUND, BLUE, "x", "y"),
				result(HighlightTypes.COMPONENT_PANEL, BLUE),
				result(HighlightTypes.COMPONENT_PANEL, RED),
				result(HighlightTypes.ELEMENT_FOREGROUND, BLUE, "y"),
				result(HighlightTypes.COMPONENT_BORDER, RED),
				result(HighlightTypes.COMPONENT_BORDER, BLUE) });
		// Panel colours arrive in the given order, BLUE then RED. For backgrounds, x keeps its
		// first colour RED and y gets BLUE from the second result. The foreground map holds only
		// y.
		assertEquals(Arrays.<Object>asList(Arrays.asList(BLUE, RED), "bg{x=" + Color.RED + ", y=" + Color.BLUE + "}",
				"fg{y=" + Color.BLUE + "}"), calls);
		// Two cell overlays are expected after the two border results.
		assertEquals(2, graphComponent.getCellOverlays(cell).length);
		// No outline result was given, so the vertex style is still unset.
		assertNull(fill());
	}

	@Test
	public void highlightBordersTheCellUntilDisabled() {
		node.highlight(Collections.<Trait, List<Element>>emptyMap());
		node.highlight("trait", "element");
		// Both highlight calls leave a single overlay, whose border is set while highlighted and
		// cleared by disableHighlight.
		assertEquals(1, graphComponent.getCellOverlays(cell).length);
		JComponent border = (JComponent) graphComponent.getCellOverlays(cell)[0];
		assertNotNull(border.getBorder());
		node.disableHighlight();
		assertNull(border.getBorder());
		assertEquals(Arrays.asList("highlight", "disableHighlight"), calls);
	}

	@Test
	public void highlightTypesAreFoundByTheirTexts() {
		assertEquals(HighlightTypes.COMPONENT_OUTLINE_BACKGROUND, HighlightTypes.fromString("component OUTLINE"));
		assertEquals(HighlightTypes.ELEMENT_FOREGROUND, HighlightTypes.fromString("Element foreground"));
		// Matching ignores case but needs the whole text: outline alone gives null, as does null.
		assertNull(HighlightTypes.fromString("outline"));
		assertNull(HighlightTypes.fromString(null));
	}
}
