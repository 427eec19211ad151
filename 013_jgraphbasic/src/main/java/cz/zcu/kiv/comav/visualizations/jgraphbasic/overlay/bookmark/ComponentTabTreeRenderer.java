/*
 * Extends the component tree renderer so that nodes carrying information are drawn in bold. The
 * superclass first sets up the rendered label. Then a tooltip node with non-empty tooltip text, or
 * a trait node that has elements, gets a bold font, and other nodes of those two types get a plain
 * font. Nodes of any other type keep whatever font the superclass left.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay.bookmark;

import cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay.ComponentTreeRenderer;
import cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay.TooltipTreeNode;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTree;

class ComponentTabTreeRenderer extends ComponentTreeRenderer
	{
		private Font boldFont;
		private Font plainFont;
		ComponentTabTreeRenderer(Color hihlightedBack)
			{
				super(hihlightedBack);
			}
		/* (non-Javadoc)
     * @see cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay.ComponentTreeRenderer#getTreeCellRendererComponent(javax.swing.JTree, java.lang.Object, boolean, boolean, boolean, int, boolean)
     */
    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
    	{
        Component result= super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        // Both branches must set a font: the renderer object is reused for every row, so a bold
        // font would otherwise leak into the following rows. The else clauses bind to the inner
        // ifs, as the indentation shows.
        if (value instanceof TooltipTreeNode) 
        	if (((TooltipTreeNode)value).getToolTipText().length()!=0)
        		this.setFont(this.getBoldFont());
        	else
        		this.setFont(this.getPlainFont());
        else if (value instanceof TraitTreeNode)
        	if (((TraitTreeNode)value).isHasElements())
        		this.setFont(this.getBoldFont());
        	else
        		this.setFont(this.getPlainFont());
        return result;
    	}
    private Font getBoldFont()
    	{
    		Font currentFont = this.getFont();
    		// Derives the font from the renderer's current font, keeping its name and size and
    		// changing only the style.
    		return boldFont=new Font(currentFont.getName(),Font.BOLD,currentFont.getSize());
    	}
    private Font getPlainFont()
			{
				Font currentFont = this.getFont();
				return plainFont=new Font(currentFont.getName(),Font.PLAIN,currentFont.getSize());
			}
	}
