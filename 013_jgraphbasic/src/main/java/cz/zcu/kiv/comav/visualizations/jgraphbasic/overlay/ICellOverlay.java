/*
 * Extends the graph library's cell overlay contract with highlighting operations. It also declares
 * repaint and revalidate, so callers holding only the interface can refresh an overlay. Any
 * JComponent subclass already provides both methods.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay;

import com.mxgraph.swing.util.mxICellOverlay;

import cz.zcu.kiv.comav.entmm.Element;
import cz.zcu.kiv.comav.entmm.Trait;

import java.util.List;
import java.util.Map;

public interface ICellOverlay extends mxICellOverlay
	{
	  public void highlight(Map<Trait, List<Element>> traitMap);
	  public void highlight(String traitName, String elementName);
	  public void disableHighlight();
	  
	  public void repaint();
	  public void revalidate();
	}
