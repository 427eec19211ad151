/*
 * Provides a trait tree node that records at construction whether the trait has any elements. The
 * tab tree renderer reads this flag to show the node in bold.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay.bookmark;

import cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay.TreeNodeHighlight;

class TraitTreeNode extends TreeNodeHighlight
	{
		private boolean hasElements;
		TraitTreeNode(Object userObject,boolean hasElements)
			{
				super(userObject);
				this.hasElements=hasElements;
			}
		boolean isHasElements()
			{
			  return hasElements;
			}

	}
