package cz.zcu.kiv.rondik.mp.gui.tabs;

import cz.zcu.kiv.rondik.mp.Provider;
import cz.zcu.kiv.rondik.mp.wignerVille.WignerVilleAtom;
import cz.zcu.kiv.rondik.mp.wignerVille.WignerVilleCollection;
import cz.zcu.kiv.rondik.mp.wignerVille.WignerVilleMapPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * Panel which show WignerVille atom map for all, gabors and users atoms.
 * 
 */
public class MPDetectionTab extends JPanel {
    
    /**
     * Provider of the application.
     */
    private Provider provider;
    
    /**
     * JPanel which will shown all atoms in the Wigner-Ville transformation. 
     */
    private JPanel allAtomsJP;
    
    /**
     * JPanel which will shown Gabor atoms in the Wigner-Ville transformation. 
     */
    private JPanel gaborAtomsJP;
    
    /**
     * JPanel which will shown user atoms in the Wigner-Ville transformation.
     */
    private JPanel userAtomsJP;
    
    /**
     * JButton which run detection. 
     */
    private JButton detectionJB;
    
    /**
     * Panel which contain results from detection.
     */
    private DetectionResultPanel drp;
    
    
    /**
     * Filter all users atoms from all atoms. 
     * @param allAtoms WignerVilleCollection obtained from signal decomposition. 
     * @return only the user atoms from input WignerVilleCollection.
     */
    private static WignerVilleCollection onlyUsersAtoms(WignerVilleCollection allAtoms) {
        WignerVilleCollection usersOnly = new WignerVilleCollection();
        usersOnly.setBaseDimension(allAtoms.getBaseDimension());
        for (WignerVilleAtom atom : allAtoms) {
            // type 1 marks an atom made from a user function
            if (atom.getType() == 1) {
                usersOnly.addAtom(atom);
            }
        }
        return usersOnly;
    }
    
    /**
     * Filter all Gabors atoms from all atoms. 
     * @param allAtoms WignerVilleCollection obtained from signal decomposition. 
     * @return only the Gabor atoms from input WignerVilleCollection.
     */
    private static WignerVilleCollection onlyGaborsAtoms(WignerVilleCollection allAtoms) {
        WignerVilleCollection gaborsOnly = new WignerVilleCollection();
        gaborsOnly.setBaseDimension(allAtoms.getBaseDimension());
        for (WignerVilleAtom atom : allAtoms) {
            // type 0 marks a Gabor atom
            if (atom.getType() == 0) {
                gaborsOnly.addAtom(atom);
            }
        }
        return gaborsOnly;
    }
    
    /**
     * Reset of the tab. All values are remove to default values.
     */
    public void reset() {
        allAtomsJP.removeAll();
        gaborAtomsJP.removeAll();
        userAtomsJP.removeAll();
        drp.cleanText();
        setEnabled(false);
        validate();
        repaint();
    }
    
    /**
     * Enable or disable all components in this tab.
     * @param enabled true - enable; false - disable
     */
    @Override
    public void setEnabled(boolean enabled) {
        detectionJB.setEnabled(enabled);
    }
    
    /**
     * Creation of this JPanel. Create all objects and add event listeners.
     * @param provider provider of the application.
     */
    public MPDetectionTab(Provider provider) {
        this.provider = provider;
        
        setLayout(new BorderLayout());
        
        createInside();
    }
    
    /**
     * Set WignerVilleAtoms to Wigner-Ville maps.
     * @param allAtomsCollection collection of all WignerVilleAtoms.
     */
    public void initialize(WignerVilleCollection allAtomsCollection) {
        allAtomsJP.removeAll();
        userAtomsJP.removeAll();
        gaborAtomsJP.removeAll();
        
        WignerVilleMapPanel allAtoms = new WignerVilleMapPanel(allAtomsCollection);
        WignerVilleMapPanel userAtoms = new WignerVilleMapPanel(onlyUsersAtoms(allAtomsCollection));
        WignerVilleMapPanel gaborAtoms = new WignerVilleMapPanel(onlyGaborsAtoms(allAtomsCollection));
       
        allAtomsJP.add(allAtoms);
        userAtomsJP.add(userAtoms);
        gaborAtomsJP.add(gaborAtoms);
        
        validate();
        repaint();
    }

    /**
     * Inside of this tab. Every GUI elements created here are connected to giving 
     * layout.
     */
    private void createInside() {
        JScrollPane scrollJSP = new JScrollPane();
        scrollJSP.setBorder(BorderFactory.createTitledBorder("Wigner-Ville transformation"));
        
        JPanel detectionJP = new JPanel(new FlowLayout(FlowLayout.LEFT));
        detectionJB = new JButton("Run detection");
        detectionJB.setPreferredSize(TabConst.BUTTON_DIMENSION);
        detectionJB.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent event) {
                provider.detectionMP();
            }
        });

        detectionJP.add(detectionJB);
        
        JPanel wignerVilleJP = new JPanel(new FlowLayout(FlowLayout.LEFT));

        Dimension mapDimension = new Dimension(512, 256);
        allAtomsJP = new JPanel(new GridLayout(1, 1));
        gaborAtomsJP = new JPanel(new GridLayout(1, 1));
        userAtomsJP = new JPanel(new GridLayout(1, 1));
        allAtomsJP.setMinimumSize(mapDimension);
        allAtomsJP.setPreferredSize(mapDimension);
        allAtomsJP.setMaximumSize(mapDimension);
        
        gaborAtomsJP.setMinimumSize(mapDimension);
        gaborAtomsJP.setPreferredSize(mapDimension);
        gaborAtomsJP.setMaximumSize(mapDimension);
        
        userAtomsJP.setMinimumSize(mapDimension);
        userAtomsJP.setPreferredSize(mapDimension);
        userAtomsJP.setMaximumSize(mapDimension);
        
        allAtomsJP.setBorder(BorderFactory.createTitledBorder("All atoms"));
        gaborAtomsJP.setBorder(BorderFactory.createTitledBorder("Gabor atoms"));
        userAtomsJP.setBorder(BorderFactory.createTitledBorder("User atoms"));
        
        wignerVilleJP.add(allAtomsJP);
        wignerVilleJP.add(userAtomsJP);
        wignerVilleJP.add(gaborAtomsJP);
        
        scrollJSP.setViewportView(wignerVilleJP);
        add(detectionJP, BorderLayout.NORTH);
        
        Dimension drpDimension = new Dimension(200, 200);
        drp = new DetectionResultPanel();
        drp.setMinimumSize(drpDimension);
        drp.setPreferredSize(drpDimension);
        
        JSplitPane backgroundJSP = new JSplitPane(JSplitPane.VERTICAL_SPLIT, drp, scrollJSP);
        backgroundJSP.setOneTouchExpandable(true);
        add(backgroundJSP, BorderLayout.CENTER);
    }
    
    /**
     * Getter for results of detection.
     * @return DetectionResultPanel
     */
    public DetectionResultPanel getDetectionResultPanel() {
        return drp;
    }
    
}
