/*
 * Provides a cell overlay that shows highlighting only through its border. It starts with no
 * border. The trait-map highlight puts on a green raised bevel whatever the map holds.
 * disableHighlight removes the border again. The single-element highlight does nothing. getBounds
 * returns the cell state, so the overlay covers the whole cell.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay;

import com.mxgraph.util.mxRectangle;
import com.mxgraph.view.mxCellState;

import cz.zcu.kiv.comav.entmm.Element;
import cz.zcu.kiv.comav.entmm.Trait;

import java.awt.Color;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class CellBorderOverlay extends JComponent implements ICellOverlay
	{
		protected	static final Border GREEN_BORDER = BorderFactory.createLineBorder(Color.GREEN, 3);
		protected	static final Border GREEN_RAISED_BORDER =
								BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.GREEN, Color.GREEN );
		public static final Color   LIGHT_UP_BACKGROUNDj = Color.GREEN;      

		public CellBorderOverlay()
			{
			  super();
			  setBorder(null);
			}

		/*
		 * @see com.mxgraph.swing.util.mxICellOverlay#getBounds(com.mxgraph.view.mxCellState)
		 */
		public mxRectangle getBounds(mxCellState state)
			{
			  return state;
			}

		public void highlight(Map<Trait, List<Element>> traitElements)
			{
				// Only whether highlighting is on matters here; the map's contents are ignored.
				setBorder(GREEN_RAISED_BORDER);		  
			}

		public void highlight(String traitName, String elementName)
			{			  		  
			}

		public void disableHighlight()
			{
				setBorder(null);		  
			}			

	}
