/*
 * Builds the Swing tab that runs a Matching Pursuit decomposition through the provider and lets
 * the user step through its results. The control bar passes the spinner's iteration count and the
 * check box state to provider.doMP. Once the provider holds a decomposition collection,
 * createDecompositionView must be called to list one entry per iteration plus a closing
 * "Reconstruction" entry. Selecting an entry reads that collection again and fills three signal
 * viewers, each registered as an observer of the other two. reset and setEnabled return the tab to
 * its disabled starting state.
 */
package cz.zcu.kiv.rondik.mp.gui.tabs;

import cz.zcu.kiv.rondik.mp.Const;
import cz.zcu.kiv.rondik.mp.Provider;
import cz.zcu.kiv.rondik.mp.gui.SignalViewer2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Tab for Matching Pursuit decomposition.
 * 
 */
public class MPDecompositionTab extends JPanel {
    
    /**
     * Provider of the application.
     */
    private Provider provider;    
    
    /**
     * JSpinner which define number of iterations.  
     */
    private JSpinner numberOfIterationsJS;
    
    /**
     * JButton which run decomposition.
     */
    private JButton decompositionJB;
    
    /**
     * JList which show decomposition in iterations.
     */
    private JList iterationsJL;
    
    /**
     * List model for the JList iterationsJL.
     */
    private DefaultListModel iterationsDLM;
    
    /**
     * SignalViewer in which is shown signal in selected decomposition iteration. 
     */
    private SignalViewer2 signal;
    
    /**
     * SignalViewer in which is shown atom in selected decomposition iteration. 
     */
    private SignalViewer2 atom;
    
    /**
     * SignalViewer in which is shown difference between signal and signal 
     * reconstruction. 
     */
    private SignalViewer2 difference;
    
    /**
     * Background JPanel for the signal viewer.
     */
    private JPanel signalJP;
    
    /**
     * Background JPanel for the atom viewer.
     */
    private JPanel atomJP;
    
    /**
     * Background JPanel for the difference viewer.
     */
    private JPanel differenceJP;
    
    /**
     * JCheckBox which define if user functions is used.
     */
    private JCheckBox useUserFunctionsJCB;
    
    /**
     * Enable or disable all components in this tab.
     * @param enabled true - enable; false - disable
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Only these four controls are switched; the panel's own enabled flag and the three
        // viewers are left as they are.
        numberOfIterationsJS.setEnabled(enabled);
        decompositionJB.setEnabled(enabled);
        iterationsJL.setEnabled(enabled);
        useUserFunctionsJCB.setEnabled(enabled);
    }
    
    /**
     * Reset of the tab. All values are remove to default values.
     */
    public void reset() { 
        // Each viewer is cleared by giving it null values; the guards skip any viewer that has not
        // been created.
        if (signal != null) {
            signal.setValues(null);
        }
        if (atom != null) {
            atom.setValues(null);
        }
        if (difference != null) {
            difference.setValues(null);
        }
        // The iteration count goes back to the default, and the list entries, which index into the
        // previous decomposition collection, are removed.
        numberOfIterationsJS.setValue(Const.DEFAULT_NUMBER_OF_ITERATIONS);
        iterationsDLM.removeAllElements();
        // Controls stay disabled until a caller enables the tab again.
        setEnabled(false);
        validate();
        repaint();
    }
    
    /**
     * Creation of this JPanel. Create all objects and add event listeners.
     * @param provider provider of the application.
     */
    public MPDecompositionTab(Provider provider) {
        this.provider = provider;
        
        setLayout(new BorderLayout());
        
        createInside();
    }    
    
    /**
     * Inside of this tab. Every GUI elements created here are connected to giving 
     * layout.
     */
    private void createInside() {
        // The model limits the count to 1..20 in steps of 1, so getValue returns an Integer, which
        // the cast in the button listener relies on.
        numberOfIterationsJS = new JSpinner(new SpinnerNumberModel(Const.DEFAULT_NUMBER_OF_ITERATIONS, 1, 20, 1));
        decompositionJB = new JButton("Decomposition");
        decompositionJB.setPreferredSize(TabConst.BUTTON_DIMENSION);
        decompositionJB.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Both controls are read at click time. This tab shows nothing new until
                // createDecompositionView is called and an entry is selected.
                provider.doMP((Integer)numberOfIterationsJS.getValue(), useUserFunctionsJCB.isSelected());
            }
        });
        
        useUserFunctionsJCB = new JCheckBox("Use user functions");
        
        JLabel numberOfIterationsJL = new JLabel("Number of Iterations: ");
        numberOfIterationsJL.setLabelFor(numberOfIterationsJS);
        
        JPanel controlJP = new JPanel(new FlowLayout(FlowLayout.LEFT));
              
        controlJP.add(useUserFunctionsJCB); 
        controlJP.add(numberOfIterationsJL);
        controlJP.add(numberOfIterationsJS);        
        controlJP.add(decompositionJB);
        
        iterationsDLM = new DefaultListModel();
        iterationsJL = new JList(iterationsDLM);
        // With horizontal wrap and a visible row count of -1, entries fill as many cells per row
        // as the scroll area's width allows.
        iterationsJL.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        iterationsJL.setLayoutOrientation(JList.HORIZONTAL_WRAP);
        iterationsJL.setVisibleRowCount(-1);
        
        iterationsJL.addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                // The index is -1 when the selection is cleared, for example by removeAllElements
                // in reset or createDecompositionView, and such events are ignored.
                int index = iterationsJL.getSelectedIndex();
                if (index > -1) {                
                    // Indices below size() are iterations: entry i shows signal history i as the
                    // input, history i+1 as the difference, and atom i. Example with 3 iterations:
                    // the list has 4 entries, index 2 shows histories 2 and 3 and atom 2, and
                    // index 3 falls to the else branch.
                    if (index < provider.getDecompositionCollection().size()) {
                        // Titles are set again because the reconstruction branch renames two of
                        // them.
                        signalJP.setBorder(BorderFactory.createTitledBorder("Input in iteration"));
                        atomJP.setBorder(BorderFactory.createTitledBorder("Selected atom"));
                        differenceJP.setBorder(BorderFactory.createTitledBorder("Difference"));
                        
                        signal.setValues(provider.getDecompositionCollection().getSignalHistory(index));
                        difference.setValues(provider.getDecompositionCollection().getSignalHistory(index + 1));
                        atom.setValues(provider.getDecompositionCollection().getAtomHistory(index));
                    } else {
                        // The last entry, at index size(), shows the reconstruction from all
                        // size() atoms, the original signal (history 0) in the atom viewer, and
                        // the reconstruction difference.
                        signalJP.setBorder(BorderFactory.createTitledBorder("Reconstruction"));
                        signal.setValues(provider.getDecompositionCollection().getReconstruction(provider.getDecompositionCollection().size()));
                        atomJP.setBorder(BorderFactory.createTitledBorder("Original"));
                        atom.setValues(provider.getDecompositionCollection().getSignalHistory(0));
                        differenceJP.setBorder(BorderFactory.createTitledBorder("Difference"));
                        difference.setValues(provider.getDecompositionCollection().getReconstructionDifference(provider.getDecompositionCollection().size()));
                    }
                    // Borders may have changed, so the layout is revalidated before repainting.
                    validate();
                    repaint();
                }
            }
        });
        
        // The viewers are created after the listener is registered, but the list stays empty until
        // createDecompositionView runs, so no selection can reach them earlier.
        signalJP = new JPanel(new GridLayout(1, 1));
        signal = new SignalViewer2(signalJP);
        signalJP.add(signal);   
        signalJP.setBorder(BorderFactory.createTitledBorder("Input in iteration"));
        
        atomJP = new JPanel(new GridLayout(1, 1));
        atom = new SignalViewer2(atomJP);
        atomJP.add(atom);
        atomJP.setBorder(BorderFactory.createTitledBorder("Selected atom"));
        
        differenceJP = new JPanel(new GridLayout(1, 1));
        difference = new SignalViewer2(differenceJP);
        differenceJP.add(difference);
        differenceJP.setBorder(BorderFactory.createTitledBorder("Difference"));
        
        JPanel viewBackgroundJP = new JPanel(new GridLayout(3, 1));
        viewBackgroundJP.add(signalJP);
        viewBackgroundJP.add(atomJP);
        viewBackgroundJP.add(differenceJP);
        
        add(viewBackgroundJP, BorderLayout.CENTER);
        
        // All six directions are registered, so each viewer is paired with both of the others and
        // each communication provider receives from the two remaining viewers.
        signal.addObserver(atom.getComunicationProvider());
        signal.addObserver(difference.getComunicationProvider());
        atom.addObserver(signal.getComunicationProvider());
        atom.addObserver(difference.getComunicationProvider());
        difference.addObserver(signal.getComunicationProvider());
        difference.addObserver(atom.getComunicationProvider());

        JScrollPane listScroller = new JScrollPane(iterationsJL);
        listScroller.setPreferredSize(new Dimension(100, 80));

        add(controlJP, BorderLayout.NORTH);
        add(listScroller, BorderLayout.WEST);
    }    
    
    /**
     * Creation of the DecompositionView. It create all decomposition iterations. 
     * If some of decomposition exits here it will be remove. 
     */
    public void createDecompositionView() {
        // The list is rebuilt from scratch on each call; the provider's decomposition collection
        // must already be set, because its size is read in the loop.
        iterationsDLM.removeAllElements();
        String label = "";
        // Only the first three indices get special suffixes; all others use "^th". Example: i = 0
        // gives "1^st iteration" and i = 3 gives "4^th iteration".
        for (int i = 0; i < provider.getDecompositionCollection().size(); i++) {
            switch (i) {
                case 0: label = "1^st "; break;
                case 1: label = "2^nd "; break;
                case 2: label = "3^rd "; break;
                default: label = (i+1) + "^th "; break;
            }
            iterationsDLM.addElement(label + "iteration");
        }
        // This final entry sits at index size(), which is exactly the case the selection listener
        // treats as the reconstruction view.
        iterationsDLM.addElement("Reconstruction");
        validate();
        repaint();
    }
}
