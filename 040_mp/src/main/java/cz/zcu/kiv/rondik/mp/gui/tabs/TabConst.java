package cz.zcu.kiv.rondik.mp.gui.tabs;

import java.awt.Dimension;

/**
 * Constants for tabs in the application. 
 * 
 */
class TabConst {
    
    /**
     * Default dimension of the JButtons in tabs.
     */
    static Dimension BUTTON_DIMENSION = new Dimension(130, 20);
   
}
