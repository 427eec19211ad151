/*
 * Provides a panel that fills its background with equal-width vertical stripes, one per colour
 * given to changeColors, and then paints its children on top. When no colours are set it paints
 * like an ordinary JPanel.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

import org.eclipse.swt.graphics.RGB;

public class ColoredPanel extends JPanel
	{
		private RGB[] rgbs=null;

		public void changeColors(RGB[] rgbs)
			{
				this.rgbs=rgbs;
				// Triggers a repaint so the new stripes show at once.
				repaint();
			}
		
    public void paint(Graphics g)
			{
      	if (rgbs==null)
      		{
    				super.paint(g);
    				return;
      		}
        int w = getWidth();
        int h = getHeight();
        Graphics2D g2d = (Graphics2D)g;
        // one vertical stripe of equal width per colour
        int widthOffset = w/this.rgbs.length;
        for (int i = 0; i < rgbs.length; i++)
	        {
	          g2d.setColor(new Color(this.rgbs[i].red, this.rgbs[i].green, this.rgbs[i].blue));
	          g2d.fillRect(i*widthOffset, 0, widthOffset, h);
	        }
        // Children are painted after the stripes so they stay visible on top.
        this.paintChildren(g);
      }
	}
