/*
 * Renders JTree cells as plain text, with no icons, and colors each cell by its node's text and
 * type. Callers set default colors through a constructor or the setters, and can supply per-name
 * color maps through setColors. On each cell render, getTreeCellRendererComponent lets the
 * superclass prepare the label, then overrides its foreground, non-selection background and
 * selection background. The shared renderer keeps these colors between cells, so each branch sets
 * them again.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay;

import java.awt.Color;
import java.awt.Component;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class ComponentTreeRenderer extends DefaultTreeCellRenderer
	{
		/**
		 * Background for lit-up nodes; it takes priority over every other background rule.
		 */
		protected Color hihlightedBack;
		protected Color elemForeground;
		protected Color elemBackground;
		protected Color elemBackgroundSelection;
		protected Color nonConnectedElemBackground;
		/**
		 * Both maps are keyed by the node's toString text; while a map is null, its per-name
		 * coloring is skipped.
		 */
		protected Map<String,Color> conditionalBackgrounds;
		protected Map<String,Color> conditionalForegrounds;
		public ComponentTreeRenderer(Color hihlightedBack,Color elementsDefaultBackground, 
				                         Color elementsDefaultForeground,Color elementsDefaultSelectionBackground)
			{
				super();
				this.hihlightedBack=hihlightedBack;
				this.elemForeground=elementsDefaultForeground;
				this.elemBackground=elementsDefaultBackground;
				this.elemBackgroundSelection=elementsDefaultSelectionBackground;
				// Light gray, used for TooltipTreeNode cells that report no connections.
				nonConnectedElemBackground = new Color(230,230,230);
				// Null icons leave cells showing only their text.
				setOpenIcon(null);
				setClosedIcon(null);
				setLeafIcon(null);
			}
		public ComponentTreeRenderer(Color hihlightedBack)
			{
				super();
				this.hihlightedBack=hihlightedBack;
				// Takes the defaults the superclass already loaded, so cells keep the
				// look-and-feel colors unless changed.
				this.elemForeground=getForeground();
				this.elemBackground=getBackgroundNonSelectionColor();
				this.elemBackgroundSelection=getBackgroundSelectionColor();
				nonConnectedElemBackground = new Color(230,230,230);
				setOpenIcon(null);
				setClosedIcon(null);
				setLeafIcon(null);
			}
		public void setElementsDefaultForeground(Color color)
			{
		    elemForeground=color;
			}
		public void setElementsDefaultBackground(Color color)
			{
		    elemBackground=color;
			}
		public void setNonConnectedElementsBackground(Color color)
			{
		  	this.nonConnectedElemBackground=color;
			}
		/**
		 * Replaces the whole map rather than merging into it; passing null switches that kind of
		 * coloring off.
		 */
		public void setColors(Map<String, Color> colors, boolean background)
			{
				if (background)
					conditionalBackgrounds= colors;
				else
					conditionalForegrounds = colors;
			}

		/* (non-Javadoc)
     * @see javax.swing.tree.DefaultTreeCellRenderer#getTreeCellRendererComponent(javax.swing.JTree, java.lang.Object, boolean, boolean, boolean, int, boolean)
     */
    @Override
    public java.awt.Component getTreeCellRendererComponent(JTree tree, Object value,
                                                          boolean sel,
                                                          boolean expanded,
                                                          boolean leaf, int row,
                                                          boolean hasFocus)
    	{
        // The superclass call comes first because it sets the text and foreground, so the colors
        // set afterwards override it.
        Component result = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        String name= value.toString();
        if (conditionalForegrounds!=null && conditionalForegrounds.containsKey(name))
        	setForeground(conditionalForegrounds.get(name));
        else
        	if (value instanceof TooltipTreeNode)
        		setForeground(elemForeground); //set default foreground
        // Background priority: a lit-up node gets the highlight color, then a name in the map gets
        // its color, then TooltipTreeNode gets gray or the default depending on connections, and
        // any other node gets white.
        if (value instanceof TreeNodeHighlight && ((TreeNodeHighlight)value).isLighUp())
        	this.setBackgroundNonSelectionColor(hihlightedBack);
        else
        	if (conditionalBackgrounds!=null && conditionalBackgrounds.containsKey(name))
        		this.setBackgroundNonSelectionColor(conditionalBackgrounds.get(name));
        	else       			
        		if (value instanceof TooltipTreeNode)
        			{
        	  		if (!((TooltipTreeNode)value).hasCoonections())
        	  			this.setBackgroundNonSelectionColor(nonConnectedElemBackground);
        	  		else
        	  			this.setBackgroundNonSelectionColor(elemBackground); // default component background
        			}
        		else 
        			this.setBackgroundNonSelectionColor(Color.WHITE);
        if (value instanceof TooltipTreeNode)
        	{
        		this.setBackgroundSelectionColor(elemBackgroundSelection); // default selection color Background
        	}
        return result;        
    	}
	}
