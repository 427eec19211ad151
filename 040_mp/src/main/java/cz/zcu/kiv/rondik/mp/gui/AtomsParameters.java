/*
 * Builds a panel that shows the supplied sample values in a SignalViewer2 preview above a
 * seven-row grid of labelled inputs: a name field, plus spinners for scale, position, threshold
 * and stretch. The constructor stores the array and builds every component, so the getters work as
 * soon as construction returns. Each getter unboxes the current spinner value with the wrapper
 * type its model was created with.
 */
package cz.zcu.kiv.rondik.mp.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

public final class AtomsParameters extends JPanel {

	/**
	 * Shared by every instance and never reset, so generated fallback names keep counting across
	 * panels: the first blank-name call anywhere returns suffix 1, the next returns 2, and so on.
	 */
	private static int numberOfUnknown = 0;

	private SignalViewer2 signal;
	private JSpinner minScaleJS;
	private JSpinner maxScaleJS;
	private JSpinner minPositionJS;
	private JSpinner maxPositionJS;
	private JSpinner thresholdJS;
	private JSpinner stretchJS;
	private JTextField nameJTF;
	private double values[];

	public double getminScale() {
		return (Double) minScaleJS.getValue();
	}

	public double getMaxScale() {
		return (Double) maxScaleJS.getValue();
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

	public int getStretch() {
		return (Integer) stretchJS.getValue();
	}

	public String getName() {
		// A name made only of spaces counts as blank. Each call with a blank field increments the
		// shared counter, so two calls in a row return different names.
		if (nameJTF.getText().trim().length() == 0) {
			return "Uknown " + (++numberOfUnknown);
		}
		return nameJTF.getText().trim();
	}

	/**
	 * Returns the same array reference that was passed to the constructor, which is also the one
	 * handed to the preview viewer.
	 */
	public double[] getValues() {
		return values;
	}

	public AtomsParameters(double[] values) {
		this.values = values;
		setLayout(new BorderLayout());
		createInside();
	}

	private void createInside() {
		JPanel settingsJP = new JPanel(new GridLayout(7, 2));

		// Models built from double literals (start 1.0, range 0.1 to 10, step 0.1) make getValue
		// return Double, which the scale and threshold getters cast to. The integer models below
		// yield Integer for the position and stretch getters.
		minScaleJS = new JSpinner(new SpinnerNumberModel(1., 0.1, 10., 0.1));
		maxScaleJS = new JSpinner(new SpinnerNumberModel(1., 0.1, 10., 0.1));
		minPositionJS = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
		maxPositionJS = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
		thresholdJS = new JSpinner(new SpinnerNumberModel(0., 0., 4096., 0.1));
		stretchJS = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
		nameJTF = new JTextField();

		JLabel minScaleJL = new JLabel("Min scale: ");
		JLabel maxScaleJL = new JLabel("Max scale: ");
		JLabel minPositionJL = new JLabel("Min position: ");
		JLabel maxPositionJL = new JLabel("Max position: ");
		JLabel minStretchJL = new JLabel("Threshold: ");
		JLabel maxStretchJL = new JLabel("Stretch: ");
		JLabel nameJL = new JLabel("Name: ");

		minScaleJL.setLabelFor(minScaleJS); 
		maxScaleJL.setLabelFor(maxScaleJS); 
		minPositionJL.setLabelFor(minPositionJS); 
		maxPositionJL.setLabelFor(maxPositionJS); 
		minStretchJL.setLabelFor(thresholdJS); 
		maxStretchJL.setLabelFor(stretchJS); 
		nameJL.setLabelFor(nameJTF);

		settingsJP.add(nameJL);
		settingsJP.add(nameJTF);
		settingsJP.add(minScaleJL);
		settingsJP.add(minScaleJS);
		settingsJP.add(maxScaleJL);
		settingsJP.add(maxScaleJS);
		settingsJP.add(minPositionJL);
		settingsJP.add(minPositionJS);
		settingsJP.add(maxPositionJL);
		settingsJP.add(maxPositionJS);
		settingsJP.add(minStretchJL);
		settingsJP.add(thresholdJS);
		settingsJP.add(maxStretchJL);
		settingsJP.add(stretchJS);

		// The single-cell grid makes the viewer fill its fixed 300 by 200 holder, which is also
		// passed to the viewer's constructor.
		JPanel signalBackgroundJP = new JPanel(new GridLayout(1, 1));
		signal = new SignalViewer2(signalBackgroundJP);
		signalBackgroundJP.add(signal);

		Dimension signalD = new Dimension(300, 200);
		signalBackgroundJP.setMinimumSize(signalD);
		signalBackgroundJP.setPreferredSize(signalD);
		signalBackgroundJP.setMaximumSize(signalD);

		add(signalBackgroundJP, BorderLayout.CENTER);
		add(settingsJP, BorderLayout.SOUTH);
		
		signal.setValues(values);
	}
}
