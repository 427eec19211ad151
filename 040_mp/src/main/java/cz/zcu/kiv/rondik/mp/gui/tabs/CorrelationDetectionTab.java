package cz.zcu.kiv.rondik.mp.gui.tabs;

import cz.zcu.kiv.rondik.mp.Provider;
import cz.zcu.kiv.rondik.mp.algorithm.DecompositionCollection;
import cz.zcu.kiv.rondik.mp.gui.SignalViewer2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CorrelationDetectionTab extends JPanel implements Observer {
    

    /**
     * Reconstruction of the signal. 
     */
    private SignalViewer2 reconstruction;
    
    /**
     * Signal of the best correlation. 
     */
    private SignalViewer2 bestCorrelation;
    
    /**
     * Provider of the application.
     */
    private Provider provider;
    
    /**
     * Button which run detection. 
     */
    private JButton detectionJB;
    
    /**
     * Panel with results. 
     */
    private DetectionResultPanel drp;
    
    /**
     * JSpinner which contain information about level of reconstruction. 
     */
    private JSpinner levelOfReconstructionJS;
    
    /**
     * Reset of this tab. It is ready for next using.
     */
    public void reset() {
        drp.cleanText();
        reconstruction.setValues(null);
        bestCorrelation.setValues(null);
        levelOfReconstructionJS.setValue(0);
        setEnabled(false);
        validate();
        repaint();
    }
    
    /**
     * It enable or disable elements in this panel. 
     * @param enabled true - enable; false - disable
     */
    @Override
    public void setEnabled(boolean enabled) {
        detectionJB.setEnabled(enabled);
        levelOfReconstructionJS.setEnabled(enabled);
    }
    
    /**
     * Creation of this JPanel. Create all objects and add event listeners.
     * @param provider provider of the application.
     */
    public CorrelationDetectionTab(Provider provider) {
        this.provider = provider;
        
        setLayout(new BorderLayout());
        
        createInside();
    }

    /**
     * Inside of this tab. Every GUI elements created here are connected to giving 
     * layout.
     */
    private void createInside() {
        
        JPanel detectionJP = new JPanel(new FlowLayout(FlowLayout.LEFT));
        detectionJB = new JButton("Run detection");
        detectionJB.setPreferredSize(TabConst.BUTTON_DIMENSION);
        detectionJB.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent event) {
                provider.detectionCorrelation();
            }
        });
        
        levelOfReconstructionJS = new JSpinner();
        levelOfReconstructionJS.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent event) {
                if (provider.getDecompositionCollection() != null) {
                    reconstruction.setValues(provider.getDecompositionCollection().getReconstruction((Integer)levelOfReconstructionJS.getValue()));
                }
                repaint();
            }
        });
        levelOfReconstructionJS.setPreferredSize(new Dimension(40, 20));
        
        JLabel levelOfReconstructionJL = new JLabel("Level of reconstruction: ");
        levelOfReconstructionJL.setLabelFor(levelOfReconstructionJS);
              
        detectionJP.add(levelOfReconstructionJL);
        detectionJP.add(levelOfReconstructionJS); 
        detectionJP.add(detectionJB);

        add(detectionJP, BorderLayout.NORTH);
        
        Dimension drpDimension = new Dimension(200, 200);
        drp = new DetectionResultPanel();
        drp.setMinimumSize(drpDimension);
        drp.setPreferredSize(drpDimension);

        JPanel signalViewerBackgroundJP = new JPanel(new GridLayout(2, 1));
        
        JPanel reconstructionBackgroundJP = new JPanel(new GridLayout(1, 1));
        reconstructionBackgroundJP.setBorder(BorderFactory.createTitledBorder("Reconstruction"));
        reconstruction = new SignalViewer2(reconstructionBackgroundJP);
        reconstructionBackgroundJP.add(reconstruction);
        
        JPanel bestConvolutionBackgroundJP = new JPanel(new GridLayout(1, 1));
        bestConvolutionBackgroundJP.setBorder(BorderFactory.createTitledBorder("Correlation result"));
        bestCorrelation = new SignalViewer2(bestConvolutionBackgroundJP);
        bestConvolutionBackgroundJP.add(bestCorrelation);
        
        reconstruction.getComunicationProvider().addObserver(
                bestCorrelation.getComunicationProvider());
       
        bestCorrelation.getComunicationProvider().addObserver(
                reconstruction.getComunicationProvider());
               
        signalViewerBackgroundJP.add(reconstructionBackgroundJP);
        signalViewerBackgroundJP.add(bestConvolutionBackgroundJP);
        signalViewerBackgroundJP.setPreferredSize(new Dimension(600, 200));

        JSplitPane backJP = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        backJP.setOneTouchExpandable(true);
        backJP.add(signalViewerBackgroundJP);
        backJP.add(drp);
        add(backJP, BorderLayout.CENTER);
    }
    
    /**
     * Getter for level of reconstruction. 
     * @return level of reconstruction
     */
    public int getLevelOfReconstruction() {
        return (Integer)levelOfReconstructionJS.getValue();
    }
    
    /**
     * Set convolution result to its SignalViewer.
     * @param convolution result of correlation
     */
    public void setConvolutionResult(double[] convolution) {
        bestCorrelation.setValues(convolution);
    }
    
    /**
     * Getter for results of detection.
     * @return DetectionResultPanel
     */
    public DetectionResultPanel getDetectionResultPanel() {
        return drp;
    }

    /**
     * Update of this observer. Set new DecompositionCollection.
     * @param sender the observable
     * @param msg new DecompositionCollection
     */
    @Override
    public void update(Observable sender, Object msg) {
        if (msg instanceof DecompositionCollection) {
            DecompositionCollection dc = (DecompositionCollection) msg;
            levelOfReconstructionJS.setModel(new SpinnerNumberModel(dc.size(), 1, dc.size(), 1));
            reconstruction.setValues(dc.getReconstruction(dc.size()));
        }
    }
}
