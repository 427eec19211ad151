/*
 * Defines the abstract base for Swing overlays that are drawn over a graph cell and show one model
 * component. It keeps the category set, graph component, model component, cell and double-click
 * observer passed to its constructor, and gives subclasses a fixed height and an expand flag. The
 * base supplies the overlay bounds and an HTML label. Subclasses supply the expand/collapse
 * behaviour, the highlighting and colouring operations, tree selection and resize handling.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay;

import com.mxgraph.swing.mxGraphComponent;
import com.mxgraph.util.mxRectangle;
import com.mxgraph.view.mxCellState;

import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.visualizations.jgraphbasic.utils.ent.CategorySet;

import java.awt.Color;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import org.eclipse.swt.graphics.RGB;

public abstract class BasicCellOverlay extends JComponent implements ICellOverlay
	{
		protected Component component;
		protected CategorySet categorySet;
		protected mxGraphComponent graphComponent;
		/**
		 * Graph cell this overlay belongs to; it is kept as a plain Object, as the graph library
		 * passes cells around.
		 */
		protected Object cell;
		protected IOverlayElementObserver elementsObserver;
		/**
		 * Zero until setFixedHeight is called.
		 */
		protected int fixedHeight=0;
		/**
		 * Read by subclasses in expandCollapseAll; setExpandCollapse is the only method here that
		 * changes it.
		 */
		protected boolean expand=true;
		/**
		 * Hidden so that every subclass has to go through the constructor that supplies all the
		 * collaborators.
		 */
		private BasicCellOverlay(){}
		protected BasicCellOverlay(CategorySet categorySet,mxGraphComponent graphComponent, Component component, Object cell, IOverlayElementObserver elementsObserver)
			{
				this.categorySet=categorySet;
				this.graphComponent=graphComponent;
				this.component=component;
				this.cell=cell;
				this.elementsObserver=elementsObserver;
			}
			
		/*
		 * @see com.mxgraph.swing.util.mxICellOverlay#getBounds(com.mxgraph.view.mxCellState)
		 */
		public mxRectangle getBounds(mxCellState state)
			{
				// mxCellState extends mxRectangle, so returning the state itself makes the overlay
				// cover exactly the cell's current bounds.
				return state;
			}

		/*
		 * @see com.mxgraph.swing.util.mxICellOverlay#getLabel()
		 */
		public String getLabel()
			{
				// Builds HTML from the type name of the component's definition, set in italics
				// between ≪ and ≫. For type "Server" and name "db" the result is a centred
				// "≪Server≫" line over a bold "db".
				String typeLabel = "<i>≪"+this.component.getDef().getCtname()+"≫</i>";
				return ("<center>"+typeLabel+"<br><b>"+this.component.getName()+"</b></center>");
			}

		public CategorySet getCategorySet()
			{
				return this.categorySet;
			}

		public int getFixedHeight()
			{
			   return fixedHeight;
			}

		public void setFixedHeight(int fixedHeight)
			{
				this.fixedHeight = fixedHeight;
			}

		public void setExpandCollapse(boolean expand)
			{
				// The flag must be stored before the call, because the subclass reads it to decide
				// whether to expand or collapse.
				this.expand=expand;
				expandCollapseAll();
			}
		
		protected abstract void expandCollapseAll();		

		public abstract void disableConditionalHighlight();

		public abstract void conditionalHighlightPanel(RGB[] rgbs);

		public abstract void conditionalHighlightElementsForeground(Map<String, Color> colors);

		public abstract void conditionalHighlightElementsBackground(Map<String, Color> colors);

		public abstract void changeElementsForeground(Color color);

		public abstract void changeElementsBackground(Color color);

		public abstract void changeLabelTypeForeground(Color color);

		public abstract void changeNonConnectedElementsBackground(Color color);

		@Override
		public abstract String getName();

		public abstract void repaintElementNodes(List<String> elementNames);

		public abstract void unselectInTree();

		public abstract void changeOnPreferredSize();

		public abstract void cellResized();

	}
