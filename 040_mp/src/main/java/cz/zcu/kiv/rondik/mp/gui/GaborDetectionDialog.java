/*
 * Panel with a three-row grid of labelled spinners for two integer positions (defaults 290 and
 * 600) and a decimal minimum modulus (default 56, range 0 to 4096, step 0.1). Callers read the
 * values through the getters.
 */
package cz.zcu.kiv.rondik.mp.gui;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class GaborDetectionDialog extends JPanel {
	
	private JSpinner positionMinJS;
	private JSpinner positionMaxJS;
	private JSpinner modulusMinJS;
	
	
	public GaborDetectionDialog() {
		setLayout(new GridLayout(3, 2));
	
		positionMinJS = new JSpinner(new SpinnerNumberModel(290, 0, Integer.MAX_VALUE, 1));
		positionMaxJS = new JSpinner(new SpinnerNumberModel(600, 0, Integer.MAX_VALUE, 1));
		modulusMinJS = new JSpinner(new SpinnerNumberModel(56., 0., 4096., 0.1));
		
		JLabel positionMinJL = new JLabel("Min position:");
		JLabel positionMaxJL = new JLabel("Max position:");
		JLabel modulusMinJL = new JLabel("Min modulus:");
		
		positionMinJL.setLabelFor(positionMinJS);
		positionMaxJL.setLabelFor(positionMaxJS);
		modulusMinJL.setLabelFor(modulusMinJS);
		
		add(positionMinJL);
		add(positionMinJS);
		add(positionMaxJL);
		add(positionMaxJS);
		add(modulusMinJL);
		add(modulusMinJS);
	}

	/**
	 * The casts follow the model types: the integer models return Integer and the decimal model
	 * returns Double.
	 */
	public int getPositionMin() {
		return (Integer) positionMinJS.getValue();
	}

	public int getPositionMax() {
		return (Integer) positionMaxJS.getValue();
	}

	public double getModulusMin() {
		return (Double) modulusMinJS.getValue();
	}
}
