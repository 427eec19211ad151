package cz.zcu.kiv.rondik.mp;

import cz.zcu.kiv.rondik.mp.algorithm.CorrelationAlgorithm;
import cz.zcu.kiv.rondik.mp.algorithm.CorrelationAtom;
import cz.zcu.kiv.rondik.mp.algorithm.DecompositionCollection;
import cz.zcu.kiv.rondik.mp.algorithm.GaborBase;
import cz.zcu.kiv.rondik.mp.algorithm.GaborsAtom;
import cz.zcu.kiv.rondik.mp.algorithm.MPFFT;
import cz.zcu.kiv.rondik.mp.algorithm.UserAtomDefinition;
import cz.zcu.kiv.rondik.mp.algorithm.UserBase;
import cz.zcu.kiv.rondik.mp.algorithm.UsersAtom;
import cz.zcu.kiv.rondik.mp.data.DataProvider;
import cz.zcu.kiv.rondik.mp.data.RawDataLoader;
import cz.zcu.kiv.rondik.mp.gui.AtomsParameters;
import cz.zcu.kiv.rondik.mp.gui.ConvolutionSettingsPanel;
import cz.zcu.kiv.rondik.mp.gui.GaborDetectionDialog;
import cz.zcu.kiv.rondik.mp.gui.MainFrame;
import cz.zcu.kiv.rondik.mp.wignerVille.WignerVilleUtils;

import java.io.File;
import java.io.IOException;
import java.util.Observable;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * This class responds for running application's functions.
 */
public class Provider extends Observable {

	/**
	 * Data provider handles biosignal file.
	 */
	private DataProvider data;

	/**
	 * Matching pursuit algorithm with FFT computation.
	 */
	private MPFFT mp;

	/**
	 * Main window of the application.
	 */
	private MainFrame mainFrame;

	/**
	 * Base of the users functions.
	 */
	private UserBase userBase;

	/**
	 * The result of MP decomposition.
	 */
	private DecompositionCollection dc;

	/**
	 * Length of a time window in samples.
	 */
	private int epochLength;

	/**
	 * Determines if MP is performed with Gabor functions or user functions.
	 */
	private boolean useUserBase;

	/**
	 * Resets application.
	 */
	public void reset() {
		epochLength = Const.DEFAULT_EPOCH_LENGTH;
		data = null;
		mp = null;
		dc = null;
		mainFrame.reset();
	}

	/**
	 * Constructor of the provider. Only a pointer to the main frame is
	 * necessary.
	 * 
	 * @param mainFrame
	 *            The main frame communicating with the provider.
	 */
	public Provider(MainFrame mainFrame) {
		this.mainFrame = mainFrame;
		userBase = new UserBase();
		data = null;
		epochLength = Const.DEFAULT_EPOCH_LENGTH;
		useUserBase = false;
	}

	/**
	 * Registers all observers.
	 */
	public void registerObservers() {
		userBase.addObserver(mainFrame.getUsersFunctionsTab());
		this.addObserver(mainFrame.getConvolutionDetectionTab());
	}

	/**
	 * Calls a show exception in JOptionaPane.
	 * 
	 * @param e
	 *            the exception.
	 */
	public void showException(Exception e) {
		mainFrame.showException(e);
	}

	/**
	 * Do Matching pursuit decomposition.
	 * 
	 * @param numberOfIterations
	 *            Number of iterations. The result can contain less atoms by a
	 *            cause of a missing threshold.
	 * @param useUserBase
	 *            If is true the decomposition will be done with functions which
	 *            are currently in the user base window.
	 */
	public void doMP(int numberOfIterations, boolean useUserBase) {
		this.useUserBase = useUserBase;

		if (useUserBase) {
			if (userBase.size() <= 0) {
				JOptionPane.showMessageDialog(mainFrame, "Load users functions at first.", "Warning",
						JOptionPane.WARNING_MESSAGE);
				return;
			}
			mp = new MPFFT(userBase, new GaborBase());
		}
		else {
			mp = new MPFFT(new GaborBase());
		}
		dc = mp.doMP(data.getCurrentEpoch().getValues(), numberOfIterations);
		mainFrame.getSignal().setAtoms(null);
		mainFrame.getMPDecompositionTab().createDecompositionView();
		mainFrame.getDetectionTab().initialize(WignerVilleUtils.makeWVCollection(dc, data.getEpochLength()));
		mainFrame.getDetectionTab().getDetectionResultPanel().cleanText();
		mainFrame.getConvolutionDetectionTab().getDetectionResultPanel().cleanText();
		setChanged();
		notifyObservers(dc);
		mainFrame.getDetectionTab().setEnabled(true);
		mainFrame.getConvolutionDetectionTab().setEnabled(true);
	}

	/**
	 * Performs a function detection on author's approach with previously
	 * loaded users atoms functions.
	 */
	public void detectionCorrelation() {
		if (userBase.size() > 0) {
			ConvolutionSettingsPanel csp = new ConvolutionSettingsPanel(userBase);
			Object[] options = { "Run", "Storno" };
			int n = JOptionPane.showOptionDialog(mainFrame, csp, "Correlation settings",
					JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[1]);
			if (n == JOptionPane.YES_OPTION) {
				int i;
				mainFrame.getConvolutionDetectionTab().getDetectionResultPanel().cleanText();
				UserAtomDefinition selected = userBase.getAtom(csp.getSelectedAtomIndex());
				double[] function = selected.getValues(selected.getOriginalLength() + csp.getStretch());
				for (i = 0; i < function.length; i++) {
					function[i] *= csp.getScale();
				}
				CorrelationAlgorithm ca = new CorrelationAlgorithm(dc.getReconstruction(mainFrame.getConvolutionDetectionTab().getLevelOfReconstruction()), function,
						csp.getMinPosition(), csp.getMaxPosition());
				if (ca.getMaxConvolutionValue() >= csp.getThreshold()) {
					mainFrame.getConvolutionDetectionTab().setConvolutionResult(ca.getMaxFunction());
					CorrelationAtom conA = new CorrelationAtom();
					conA.setDifference(ca.getMaxConvolutionValue());
					conA.setName(selected.getName());
					conA.setPosition(ca.getMaxPosition());
					conA.setScale(csp.getScale());
					conA.setStretch(selected.getOriginalLength() + csp.getStretch());
					conA.setValues(ca.getMaxFunction());
					DecompositionCollection convolutionResult = new DecompositionCollection(data.getCurrentEpoch().getValues());
					convolutionResult.addAtom(conA);
					mainFrame.getConvolutionDetectionTab().getDetectionResultPanel().addRow("Best convolution result:");
					mainFrame.getConvolutionDetectionTab().getDetectionResultPanel().addRow(conA.toString());
					mainFrame.getSignal().setAtoms(convolutionResult);
				}
				else {
					mainFrame.getConvolutionDetectionTab().getDetectionResultPanel().addRow("No "+selected.getName()+" detected.");
				}
			}
		}
		else {
			JOptionPane.showMessageDialog(mainFrame, "Load users functions at first.", "Warning",
					JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Perform a detection on the atoms in Detection tab.
	 */
	public void detectionMP() {
		if (useUserBase && (userBase.size() > 0)) {
			mainFrame.getDetectionTab().getDetectionResultPanel().cleanText();
			usersMPDetection();
		}
		else {
			GaborDetectionDialog bdd = new GaborDetectionDialog();
			Object[] options = { "Run", "Storno" };
			int n = JOptionPane.showOptionDialog(mainFrame, bdd, "Detection settings", JOptionPane.YES_NO_CANCEL_OPTION,
					JOptionPane.PLAIN_MESSAGE, null, options, options[1]);
			if (n == JOptionPane.YES_OPTION) {
				mainFrame.getDetectionTab().getDetectionResultPanel().cleanText();
				gaborsMPDetection(bdd.getPositionMin(), bdd.getPositionMax(), bdd.getModulusMin());
			}

		}
	}

	/**
	 * Collects the users atoms found by the decomposition and shows them as
	 * detected.
	 */
	private void usersMPDetection() {
		UsersAtom current;
		DecompositionCollection detected = new DecompositionCollection(data.getCurrentEpoch().getValues());
		int i;
		mainFrame.getDetectionTab().getDetectionResultPanel().addRow("Detected atoms:");
		for (i = 0; i < dc.size(); i++) {
			if (dc.getAtom(i) instanceof UsersAtom) {
				current = (UsersAtom) dc.getAtom(i);
				detected.addAtom(current);
				mainFrame.getDetectionTab().getDetectionResultPanel().addRow("Detected: " + current.toString());
			}
		}
		mainFrame.getSignal().setAtoms(detected);
	}

	/**
	 * Performs a function detection on the time-frequency characteristics of
	 * Gabor functions. Only the Gabor functions are taken into account;
	 * 
	 * @param positionMin
	 *            Left boundary of the time-window.
	 * @param positionMax
	 *            Right boundary of the time-window.
	 * @param modulusMin
	 *            Minimal value of the modulus.
	 */
	private void gaborsMPDetection(int positionMin, int positionMax, double modulusMin) {
		GaborsAtom current;
		DecompositionCollection detected = new DecompositionCollection(data.getCurrentEpoch().getValues());
		int i;
		mainFrame.getDetectionTab().getDetectionResultPanel().addRow("Detected atoms: ");
		for (i = 0; i < dc.size(); i++) {
			if (dc.getAtom(i) instanceof GaborsAtom) {
				current = (GaborsAtom) dc.getAtom(i);
				if ((positionMin <= current.getPosition()) && (current.getPosition() <= positionMax)
						&& (current.getModulus() >= modulusMin)) {
					detected.addAtom(current);
					mainFrame.getDetectionTab().getDetectionResultPanel().addRow(current.toString());
				}
			}
		}
		mainFrame.getSignal().setAtoms(detected);
	}

	/**
	 * Loads the new function into the users base.
	 * 
	 * @param file file with the description of the atoms.
	 */
	public void addFunction(File file) {
		try {
			AtomsParameters ap = new AtomsParameters(RawDataLoader.loadAtom(file));
			Object[] options = { "Apply", "Storno" };
			int n = JOptionPane.showOptionDialog(mainFrame, ap, "Atom settings", JOptionPane.YES_NO_CANCEL_OPTION,
					JOptionPane.PLAIN_MESSAGE, null, options, options[1]);
			if (n == JOptionPane.YES_OPTION) {
				UserAtomDefinition uad = new UserAtomDefinition(ap.getValues(), ap.getName(), ap.getMinPosition(),
						ap.getMaxPosition(), ap.getminScale(), ap.getMaxScale(), ap.getThreshold(), ap.getStretch());
				userBase.addAtom(uad);
			}
		} catch (IOException e) {
			e.printStackTrace();
			mainFrame.showException(e);
		}
	}

	/**
	 * Removes atom function on given index from users base.
	 * 
	 * @param index Index of the atom to remove.
	 */
	public void removeFunction(int index) {
		userBase.removeAtom(index);
	}

	/**
	 * @return user base with all loaded functions.
	 */
	public UserBase getUserBase() {
		return userBase;
	}

	/**
	 * @return results of matching pursuit algorithm.
	 */
	public DecompositionCollection getDecompositionCollection() {
		return dc;
	}

	/**
	 * Opens a file chooser of supported bbiosignal formats and loads it.
	 */
	public void openFile() {
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogTitle("Open file");
		fileChooser.setFileFilter(new FileNameExtensionFilter("One epoch in txt file (*.txt)", "txt"));
		fileChooser.setFileFilter(new FileNameExtensionFilter("jERP Studio project file (*.esp)", "esp"));
		fileChooser.setFileFilter(new FileNameExtensionFilter("European Data Format (*.edf, *.rec)", "edf", "rec"));
		fileChooser.setFileFilter(new FileNameExtensionFilter("Pseudo signal generator (*.generator)", "generator"));
		fileChooser.setFileFilter(new FileNameExtensionFilter("BrainStudio Format (*.xml)", "xml"));
		fileChooser.setFileFilter(new FileNameExtensionFilter("Brain Vision Data Exchange Header File (*.vhdr)", "vhdr"));
		fileChooser.setFileFilter(new FileNameExtensionFilter(
				"All supported files (*.edf, *.esp, *.generator, *.rec, *.vhdr, *.xml, *.txt)", "edf", "esp",
				"generator", "rec", "vhdr", "xml", "txt"));
		fileChooser.setAcceptAllFileFilterUsed(false);

		if (fileChooser.showOpenDialog(fileChooser) == JFileChooser.APPROVE_OPTION) {
			File file = fileChooser.getSelectedFile();
			try {
				data = new DataProvider(file);
				data.setEpochLength(epochLength);
				mainFrame.getEpochToolBar().setHeader(data.getHeader());
				mainFrame.setEpoch(data.getCurrentEpoch());
				mainFrame.getMPDecompositionTab().setEnabled(true);
			} catch (Exception e) {
				mainFrame.showException(e);
			}
		}
	}

	/**
	 * Changes data epoch length to given.
	 * 
	 * @param newLength
	 *            New size of epoch in samples.
	 */
	public void changeEpochLenght(int newLength) {
		epochLength = newLength;
		data.setEpochLength(epochLength);
		mainFrame.setEpoch(data.getCurrentEpoch());
		epochChanged();
	}

	/**
	 * Changes current channel of biosignal data to channel on given index.
	 * 
	 * @param index the index of the channel.
	 */
	public void changeElectrode(int index) {
		data.setCurrentChannelIndex(index);
		mainFrame.setEpoch(data.getCurrentEpoch());
		epochChanged();
	}

	/**
	 * @return The number of epochs in the current channel of biological data.
	 */
	public int getNumberOfEpochs() {
		return data.getNumberOfEpochs();
	}

	/**
	 * Changes current time-window with the window on the given index.
	 * 
	 * @param index index of the new epoch
	 */
	public void jumpToEpoch(int index) {
		if (data != null) {
			data.setCurrentEpochIndex(index);
			mainFrame.setEpoch(data.getCurrentEpoch());
			epochChanged();
		}
	}

	/**
	 * Jumps to the next time-window.
	 */
	public void nextEpoch() {
		mainFrame.setEpoch(data.getNextEpoch());
		epochChanged();
	}

	/**
	 * Jumps to the previous time-window.
	 */
	public void previousEpoch() {
		mainFrame.setEpoch(data.getPreviousEpoch());
		epochChanged();
	}

	/**
	 * Sets dependent components to after-epoch-changed state.
	 */
	private void epochChanged() {
		mainFrame.getSignal().setAtoms(null);
		mainFrame.getMPDecompositionTab().reset();
		mainFrame.getDetectionTab().reset();
		mainFrame.getDetectionTab().reset();
		mainFrame.getConvolutionDetectionTab().reset();
		mainFrame.getMPDecompositionTab().setEnabled(true);
		mainFrame.getEpochToolBar().setEpochNumber(data.getCurrentEpochIndex());
	}

	/**
	 * @return The main frame.
	 */
	public MainFrame getMainFrame() {
		return mainFrame;
	}
}
