/*
 * Main application window: a vertical split pane with the signal viewer and epoch toolbar above
 * four analysis tabs, plus File and Info menus. The constructor creates the Provider with a
 * reference to this frame before any component exists, then builds the content and menu, disables
 * the toolbar and three of the tabs, and only then calls provider.registerObservers. setEpoch
 * shows loaded epoch data and swaps the Open/Close menu states. reset clears every tab, the viewer
 * and the toolbar, and restores the no-file state.
 */
package cz.zcu.kiv.rondik.mp.gui;

import cz.zcu.kiv.rondik.mp.Const;
import cz.zcu.kiv.rondik.mp.Provider;
import cz.zcu.kiv.rondik.mp.data.CurrentEpochDataSet;
import cz.zcu.kiv.rondik.mp.gui.tabs.CorrelationDetectionTab;
import cz.zcu.kiv.rondik.mp.gui.tabs.MPDecompositionTab;
import cz.zcu.kiv.rondik.mp.gui.tabs.MPDetectionTab;
import cz.zcu.kiv.rondik.mp.gui.tabs.UsersFunctionsTab;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

public class MainFrame extends JFrame {

	private SignalViewer2 signal;
	private Provider provider;

	private JMenuItem openJMI;
	private JMenuItem closeJMI;
	private JMenuItem exitJMI;
	
	private JTabbedPane tabs;
	private UsersFunctionsTab usersFunctionsTab;
	private MPDecompositionTab mpDecompositionTab;
	private MPDetectionTab detectionTab;
	private CorrelationDetectionTab correlationTab;
	private EpochsToolBar etb;

	/**
	 * Sets the menu items the opposite way to setEpoch: Open enabled, Close disabled. Passing null
	 * values and atoms clears the viewer, and validate plus repaint refresh the layout after the
	 * tabs and toolbar change.
	 */
	public void reset(){
		openJMI.setEnabled(true);
		closeJMI.setEnabled(false);
		
		detectionTab.reset();
		mpDecompositionTab.reset();		
		usersFunctionsTab.reset();
		correlationTab.reset();
		
		signal.setValues(null);
		signal.setAtoms(null);
		
		etb.reset();
		validate();
		repaint();
	}
	
	public SignalViewer2 getSignal(){
		return signal;
	}
	
	
	public MPDetectionTab getDetectionTab(){
		return detectionTab;
	}

	public MainFrame() {
		super(Const.APP_NAME);
		// The Provider must exist before getInside, which passes it to the toolbar and to each
		// tab. Provider receives this frame while the frame's component fields are still null.
		this.provider =  new Provider(this);
		
		

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); 

		getContentPane().add(getInside());
		setJMenuBar(getMenu());
		pack();
		
		
		// disabled as default
		
		etb.setEnabled(false);
		mpDecompositionTab.setEnabled(false);
		detectionTab.setEnabled(false);
		correlationTab.setEnabled(false);
		
		// Runs only after getInside has built the tabs, toolbar and viewer that the getters
		// expose.
		provider.registerObservers();
		
		openJMI.setEnabled(true);
		closeJMI.setEnabled(false);
		
		setVisible(true);
	}

	private JMenuBar getMenu() {
		JMenuBar menuJMB = new JMenuBar();

//		 soubor

		JMenu fileJM = new JMenu("File");


		openJMI = new JMenuItem("Open...");
		openJMI.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				openFile();
			}
		});

		closeJMI = new JMenuItem("Close");
		closeJMI.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				closeFile();
			}
		});
		
		exitJMI = new JMenuItem("Exit");
		exitJMI.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// Ends the JVM directly, with the same outcome as closing the window under
				// EXIT_ON_CLOSE.
				System.exit(0);
			}
		});
		fileJM.add(openJMI);
		fileJM.add(closeJMI);
		fileJM.addSeparator();
		fileJM.add(exitJMI);


//		 informace

		JMenu infoJM = new JMenu("Info");
		JMenuItem aboutJMI = new JMenuItem("About...");
		aboutJMI.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				JOptionPane.showMessageDialog(null, "Author: Alex Sample <author@mail.example>\n"
						+ "ERPs detection using matching pursuit algorithm\n", "About", JOptionPane.PLAIN_MESSAGE);
			}
		});
		infoJM.add(aboutJMI);

//		 spojeni

		menuJMB.add(fileJM);
		menuJMB.add(infoJM);

		return menuJMB;
	}

	/**
	 * Vrati obsah hlavniho okna (signal s toolbarem nahore, zalozky dole).
	 */
	private Component getInside() {
		tabs = new JTabbedPane();
		usersFunctionsTab = new UsersFunctionsTab(provider);
		mpDecompositionTab = new MPDecompositionTab(provider);
		detectionTab = new MPDetectionTab(provider);
		correlationTab = new CorrelationDetectionTab(provider);
		
		tabs.add("Users functions", usersFunctionsTab);
		tabs.add("MP Decomposition", mpDecompositionTab);
		tabs.add("MP Detection", detectionTab);
		tabs.add("Correlation detection", correlationTab);
		

		// The 1024 by 200 minimum size limits how far the split divider can shrink the signal
		// area. The single-cell grid makes the viewer fill the center.
		JPanel siginalBackgroundJP = new JPanel(new BorderLayout());
		Dimension signalBackgroundDimension = new Dimension(1024, 200);
		siginalBackgroundJP.setMinimumSize(signalBackgroundDimension);
		JPanel signalCenterBackgroundJP = new JPanel(new GridLayout(1, 1));
		signal = new SignalViewer2(signalCenterBackgroundJP);
		signalCenterBackgroundJP.add(signal);
		siginalBackgroundJP.add(signalCenterBackgroundJP, BorderLayout.CENTER);
		etb = new EpochsToolBar(provider);
		siginalBackgroundJP.add(etb, BorderLayout.NORTH);


		JSplitPane backgroundJSP = new JSplitPane(JSplitPane.VERTICAL_SPLIT, siginalBackgroundJP, tabs);
		backgroundJSP.setOneTouchExpandable(true);

		return backgroundJSP;
	}
	
	public EpochsToolBar getEpochToolBar(){
		return etb;
	}
	public UsersFunctionsTab getUsersFunctionsTab(){
		return usersFunctionsTab;
	}
		
	public MPDecompositionTab getMPDecompositionTab() {
		return mpDecompositionTab;
	}
	
	public CorrelationDetectionTab getConvolutionDetectionTab() {
		return correlationTab;
	}

	/**
	 * This method is used for set data to viewer.
	 * @param ceds
	 */
	public void setEpoch(final CurrentEpochDataSet ceds) {
		// ceds must not be null. While an epoch is shown, Open is disabled, so Close is the only
		// file action until reset.
		openJMI.setEnabled(false);
		closeJMI.setEnabled(true);
		signal.setValues(ceds.getValues());
		etb.setEpochDescription(ceds.getDescription());
	}

	/**
	 * This method calls provider to open a file.
	 */
	private void openFile() {
		provider.openFile();
	}
	
	/**
	 * This method calls provider to close the file.
	 */
	private void closeFile(){
		// Close delegates to provider.reset rather than calling this frame's reset directly.
		provider.reset();
	}
	
	/**
	 * Vypise vyjimku a zobrazi ji v chybovem dialogu.
	 * @param e
	 */
	public void showException(Exception e) {
		 e.printStackTrace();
		 // The stack trace goes to standard error, while the dialog, owned by this frame, shows
		 // only the localized message.
		 JOptionPane.showMessageDialog(this, e.getLocalizedMessage(), "Chyba", JOptionPane.ERROR_MESSAGE);
    }
}
