package cz.zcu.kiv.rondik.mp.gui.tabs;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * JFileChooser for text files.
 * 
 */
class UsersFunctionsFileChooser extends JFileChooser{

    /**
     * Create JFileChooser.
     * It is settings for loading a text file (*.txt).
     */
    UsersFunctionsFileChooser() {
        super();
        settings();
    }

    /**
     * Create JFileChooser.
     * It is settings for loading a text file (*.txt). It is positioned to the
     * given directory.
     * @param dir directory to which this fileChooser should be positioned 
     */
    UsersFunctionsFileChooser(File dir) {
        super(dir);
        settings();
    }
    
    private void settings() {
        setDialogTitle("Open file");
        setFileFilter(new FileNameExtensionFilter("Text file (*.txt)", "txt"));
        setAcceptAllFileFilterUsed(false);
    }
  
}
