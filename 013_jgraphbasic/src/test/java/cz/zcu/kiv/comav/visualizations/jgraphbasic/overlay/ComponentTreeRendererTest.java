/*
 * Renders tree nodes through ComponentTreeRenderer and reads back its colours, checking which
 * colour wins when a node is lit up, has a conditional colour, or has neither.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.util.Collections;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * Colours of the element trees in cell overlays.
 */
public class ComponentTreeRendererTest {

	/**
	 * The constructor colours as the assertions use them: GREEN behind lit-up nodes, WHITE behind
	 * plain nodes, BLACK as the default foreground, BLUE for selection.
	 */
	private final ComponentTreeRenderer renderer = new ComponentTreeRenderer(Color.GREEN, Color.WHITE, Color.BLACK, Color.BLUE);

	private void render(Object node) {
		renderer.getTreeCellRendererComponent(new JTree(), node, false, false, true, 0, false);
	}

	@Test
	public void litUpBeatsConditionalColoursWhichBeatTheDefaults() {
		renderer.setColors(Collections.singletonMap("x", Color.RED), true);
		// true sets background colours and false foreground ones, both keyed by the node's text.
		renderer.setColors(Collections.singletonMap("x", Color.ORANGE), false);
		TooltipTreeNode x = new TooltipTreeNode("x", "bound to y", false);
		TooltipTreeNode y = new TooltipTreeNode("y", "", false);

		render(x);
		assertEquals(Color.RED, renderer.getBackgroundNonSelectionColor());
		assertEquals(Color.ORANGE, renderer.getForeground());
		assertEquals(Color.BLUE, renderer.getBackgroundSelectionColor());
		x.setLighUp(true);
		render(x);
		assertEquals(Color.GREEN, renderer.getBackgroundNonSelectionColor());
		render(y);
		// An element node without a conditional colour gets light grey, whereas a plain tree node
		// gets WHITE.
		assertEquals(new Color(230, 230, 230), renderer.getBackgroundNonSelectionColor());
		assertEquals(Color.BLACK, renderer.getForeground());
		render(new DefaultMutableTreeNode("trait"));
		assertEquals(Color.WHITE, renderer.getBackgroundNonSelectionColor());
	}
}
