package cz.zcu.kiv.rondik.mp;

import cz.zcu.kiv.rondik.mp.gui.MainFrame;

/**
 * This class contains the main function of the application.
 */
public class Main {

	/**
	 * Run application's main window.
	 * 
	 * @param args
	 *            Command line arguments are not used.
	 */
	public static void main(String[] args) {
		new MainFrame();
	}
}
