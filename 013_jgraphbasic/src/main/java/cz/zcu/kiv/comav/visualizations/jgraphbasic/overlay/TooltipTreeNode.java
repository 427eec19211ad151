package cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay;

/**
 * Tree node of an element in a cell overlay, with a tool tip (the element's bindings).
 */
public class TooltipTreeNode extends TreeNodeHighlight
	{
		private String toolTipText;
		private boolean connections;
		public TooltipTreeNode(Object userObject, String toolTipText, boolean connections)
			{
				super(userObject);
				this.toolTipText=toolTipText;
				this.connections=connections;
			}
		public String getToolTipText()
			{
				return toolTipText;
			}
		public boolean hasCoonections()
			{
				return connections;
			}
	}
