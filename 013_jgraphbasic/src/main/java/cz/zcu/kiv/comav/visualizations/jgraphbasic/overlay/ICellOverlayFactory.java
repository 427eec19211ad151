/*
 * Declares a factory that builds BasicCellOverlay instances for a component and its graph cell. It
 * also reports the default foreground colour that overlays use for the type label. Implementations
 * choose the concrete overlay type.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay;

import com.mxgraph.swing.mxGraphComponent;

import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.visualizations.jgraphbasic.utils.ent.CategorySet;

import java.awt.Color;

public interface ICellOverlayFactory
	{
		public BasicCellOverlay createCellOverlay(CategorySet categorySet,mxGraphComponent graphComponent,Component component, Object cell, IOverlayElementObserver elementsObserver);
		/**
		 * Same as the other variant but takes an extra height argument.
		 */
		public BasicCellOverlay createCellOverlay(CategorySet categorySet,mxGraphComponent graphComponent,Component component, Object cell, IOverlayElementObserver elementsObserver,int height);
		public Color getDefaultLabelTypeForeground();
	}
