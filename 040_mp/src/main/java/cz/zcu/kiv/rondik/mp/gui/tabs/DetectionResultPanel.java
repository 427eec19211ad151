package cz.zcu.kiv.rondik.mp.gui.tabs;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * Panel on which will shown results. 
 * 
 */
public class DetectionResultPanel extends JScrollPane {

    private static final long serialVersionUID = -979840279269979585L;
    
    /**
     * EditorPane in which results of detection will be show.
     */
    private JEditorPane outputJEP;

    /**
     * Creation this JScrollPane and its editorPane.
     */
    public DetectionResultPanel() {        
        outputJEP = new JEditorPane();
        setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        outputJEP.setEditable(false);
        setViewportView(outputJEP);
        setBorder(BorderFactory.createTitledBorder("Results of detection"));
    }

    /**
     * Set text into editorPane.
     * @param text text which will be printed
     */
    public void setText(String text) {
        outputJEP.setText(text);
    }
    
    /**
     * Add row on earlier text into this editorPane. 
     * @param row new added row
     */
    public void addRow(String row) {
            outputJEP.setText(outputJEP.getText() + row + "\n");
    }
    
    /**
     * Clear this editorPane.     
     */
    public void cleanText() {
        outputJEP.setText("");
    }
        
}
