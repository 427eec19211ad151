/*
 * Extends JTree with a map from names to highlightable nodes. Code that knows only an element or
 * trait name can use the map to look up the matching node. The setter replaces the whole map
 * reference.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay.bookmark;

import cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay.TreeNodeHighlight;

import java.util.Map;

import javax.swing.JTree;

class TraitElementsTree extends JTree
	{
		private Map<String, TreeNodeHighlight> traitElementNodes;
		
		Map<String, TreeNodeHighlight> getTraitElementNodes()
			{
				return traitElementNodes;
			}
		void setTraitElementNodes(Map<String, TreeNodeHighlight> currentTraitElementNodes)
			{
				this.traitElementNodes=currentTraitElementNodes;
			}
	}
