/*
 * Provides a panel whose background is either a diagonal two-colour gradient, when no colours are
 * set, or equal-width vertical stripes, one per colour given to changeColors. In both cases the
 * children are painted afterwards on top.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic.overlay.bookmark;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.JPanel;

import org.eclipse.swt.graphics.RGB;

public class GradientPanel extends JPanel
	{
		private RGB[] rgbs=null;

		public void changeColors(RGB[] rgbs)
			{
				this.rgbs=rgbs;
				repaint();
			}
		
    public void paint(Graphics g)
			{
      	if (rgbs==null)
      		{     
	          int w = getWidth();
	          int h = getHeight();
	          Color c0 = new Color(10,36,106);
	          Color c1 = new Color(166,202,240);
	          // The gradient runs from the first colour at the top-left corner to the second at
	          // the bottom-right. The final true makes it cyclic, so it repeats beyond those two
	          // points.
	          GradientPaint gp = new GradientPaint(0, 0, c0, w, h, c1, true);
	          Graphics2D g2d = (Graphics2D)g;
	          Paint oldPaint = g2d.getPaint();
	          g2d.setPaint(gp);
	          g2d.fillRect(0, 0, w, h);
	          // The previous paint is restored so that children painted next do not inherit the
	          // gradient.
	          g2d.setPaint(oldPaint);
	          this.paintChildren(g);
      		}
      	else
      		{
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
	          this.paintChildren(g);
      		}
      }
	}
