/*
 * Window that shows a WignerVilleMapPanel for a WignerVilleCollection. setBook stores the
 * collection and only then builds the window's content, so the frame shows no map until setBook is
 * called. The content pane is created once, but each setBook call adds another panel to it.
 */
package cz.zcu.kiv.rondik.mp.wignerVille;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class WignerVilleFrame extends JFrame {

   private static final long serialVersionUID = 1L;

   private WignerVilleCollection book;

private   JPanel jContentPane = null;

   /**
    * This method initializes this
    */
   private void initialize() {
	     setContentPane(getJContentPane());
      WignerVilleMapPanel panel = new WignerVilleMapPanel(book);
      panel.setBounds(new Rectangle(0, 0, 512, 256));
      jContentPane.setSize(panel.getSize());
      // This size, the panel plus a border allowance, is replaced two lines later by the fixed
      // 512x256 size.
      setSize(panel.getSize().width + 6, panel.getSize().height + 26);
      setResizable(true);
      setSize(new Dimension(512, 256));

      jContentPane.add( panel);
      setTitle("MP Decomposition - Wigner Map");
   }

   /**
    * This method initializes jContentPane
    *
    * @return javax.swing.JPanel
    */
   private JPanel getJContentPane() {
      if(jContentPane == null) {
         jContentPane = new JPanel();
		 jContentPane.setLayout(new BorderLayout());
      }
      return jContentPane;
   }




	public void setBook(WignerVilleCollection book2)
	{
		book = book2;
		// Must follow the assignment, because initialize builds the panel from book.
		initialize();
	}
}
