/*
 * Provides a base panel that lays out its children with GridBagLayout. setComponentsConstraints
 * lets a subclass place each child with one call. The constant aliases shorten the fill and anchor
 * arguments.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay.bookmark;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class CommonPanel extends JPanel
	{
		protected GridBagLayout gbl;
		/**
		 * Reused for every child; this works because GridBagLayout.setConstraints stores a copy.
		 * Insets and padding are never reset here, so any value a subclass sets carries over to
		 * later children.
		 */
		protected GridBagConstraints gbc;
		protected static final int NONE=GridBagConstraints.NONE;
		protected static final int NORTH=GridBagConstraints.NORTH;
		protected static final int SOUTH=GridBagConstraints.SOUTH;
		protected static final int CENTER=GridBagConstraints.CENTER;
		protected static final int BOTH=GridBagConstraints.BOTH;
		protected static final int HORIZONTAL=GridBagConstraints.HORIZONTAL;
		protected static final int VERTICAL=GridBagConstraints.VERTICAL;
		protected CommonPanel()
			{
	      super();
	      gbl = new GridBagLayout();
	      gbc = new GridBagConstraints();
	      setLayout(gbl);
			}
		protected JComponent setComponentsConstraints(JComponent c, int x, int y,int xSpan, int ySpan,double xExpand,double yExpand, int fill,int anchor)	
			{
		    gbc.gridx = x;  gbc.gridy = y;
		    gbc.gridwidth = xSpan;  gbc.gridheight = ySpan;
		    gbc.weightx = xExpand;   gbc.weighty = yExpand;
		    gbc.fill = fill;  gbc.anchor = anchor;
		    gbl.setConstraints(c, gbc);
		    // Returning the component allows writing add(setComponentsConstraints(c, ...)) in one
		    // expression.
		    return c;
		  }
	}
