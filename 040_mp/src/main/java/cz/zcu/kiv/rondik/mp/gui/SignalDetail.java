/*
 * Opens an 800 by 600 window in which a SignalViewer2 fills the area and shows the given values.
 * Closing only hides the window, and the constructor makes it visible itself.
 */
package cz.zcu.kiv.rondik.mp.gui;

import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class SignalDetail extends JFrame {
	public SignalDetail(final double[] values) {
		super("Detail");

		setDefaultCloseOperation(HIDE_ON_CLOSE);

		JPanel signalBackgroundJP = new JPanel(new GridLayout(1, 1));
		SignalViewer2 signalViewer = new SignalViewer2(signalBackgroundJP);
		signalBackgroundJP.add(signalViewer);

		signalViewer.setValues(values);

		getContentPane().add(signalBackgroundJP);

		setSize(800, 600);
		setVisible(true);
	}
}
