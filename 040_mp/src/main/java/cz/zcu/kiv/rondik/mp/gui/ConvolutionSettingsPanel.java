/*
 * Builds a six-row, two-column form pairing labels with inputs: a combo box of the user function
 * names and spinners for stretch, scale, minimum and maximum position and threshold. The getters
 * read the current values. The names are copied from the base once, in the constructor, so
 * functions added to the base later do not appear.
 */
package cz.zcu.kiv.rondik.mp.gui;

import cz.zcu.kiv.rondik.mp.algorithm.UserAtomDefinition;
import cz.zcu.kiv.rondik.mp.algorithm.UserBase;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Settings of the correlation detection: the user function and how it is stretched, scaled and searched.
 */
public class ConvolutionSettingsPanel extends JPanel {

	private JComboBox<String> atomJCB;
	private JSpinner stretchJS;
	private JSpinner scaleJS;
	private JSpinner minPositionJS;
	private JSpinner maxPositionJS;
	private JSpinner thresholdJS;

	public ConvolutionSettingsPanel(UserBase userBase) {
		setLayout(new GridLayout(6, 2));

		atomJCB = new JComboBox<String>();
		// Names are added in the base's iteration order, so the selected index matches the index
		// taken by UserBase.getAtom.
		for (UserAtomDefinition uad : userBase) {
			atomJCB.addItem(uad.getName());
		}
		stretchJS = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
		// The scale and threshold models are built from double literals, so the Double casts in
		// their getters hold.
		scaleJS = new JSpinner(new SpinnerNumberModel(1., 0.1, 10., 0.1));
		minPositionJS = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
		maxPositionJS = new JSpinner(new SpinnerNumberModel(4096, 0, Integer.MAX_VALUE, 1));
		thresholdJS = new JSpinner(new SpinnerNumberModel(0., 0., 4096., 0.1));

		add(new JLabel("Function: "));
		add(atomJCB);
		add(new JLabel("Stretch: "));
		add(stretchJS);
		add(new JLabel("Scale: "));
		add(scaleJS);
		add(new JLabel("Min position: "));
		add(minPositionJS);
		add(new JLabel("Max position: "));
		add(maxPositionJS);
		add(new JLabel("Threshold: "));
		add(thresholdJS);
	}

	public int getSelectedAtomIndex() {
		// Returns -1 when the base was empty and nothing is selected.
		return atomJCB.getSelectedIndex();
	}

	public int getStretch() {
		return (Integer) stretchJS.getValue();
	}

	public double getScale() {
		return (Double) scaleJS.getValue();
	}

	public int getMinPosition() {
		return (Integer) minPositionJS.getValue();
	}

	public int getMaxPosition() {
		return (Integer) maxPositionJS.getValue();
	}

	public double getThreshold() {
		return (Double) thresholdJS.getValue();
	}
}
