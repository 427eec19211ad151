/*
 * A Swing overlay for a JGraphX cell that draws a solid line border over the cell's bounds.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic.formatting;

import com.mxgraph.swing.util.mxICellOverlay;
import com.mxgraph.util.mxRectangle;
import com.mxgraph.view.mxCellState;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

public class CellMultiBorderOverlay extends JComponent implements mxICellOverlay {

	public CellMultiBorderOverlay(Color color, int thickness) {
		// Thickness 0 gives a 3 px border and thickness 2 gives 9 px.
		Border border = BorderFactory.createLineBorder(color, (thickness + 1) * 3);
		this.setBorder(border);
	}
	
	@Override
	public mxRectangle getBounds(mxCellState state) {
		// The cell state is itself an mxRectangle, so the overlay covers exactly the cell.
		return state;
	}
}
