/*
 * Provides a tree node that carries a light-up flag, which starts false, so renderers can mark the
 * node as highlighted.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay;

import javax.swing.tree.DefaultMutableTreeNode;

public class TreeNodeHighlight extends DefaultMutableTreeNode
	{
		private boolean lighUp=false;
		public TreeNodeHighlight(Object userObject)
			{
				super(userObject);
			}
		public boolean isLighUp()
			{
				return lighUp;
			}
		public void setLighUp(boolean lighUp)
			{
				this.lighUp = lighUp;
			}		
	}
