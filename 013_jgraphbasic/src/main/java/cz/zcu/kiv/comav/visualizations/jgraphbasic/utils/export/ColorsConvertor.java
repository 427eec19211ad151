package cz.zcu.kiv.comav.visualizations.jgraphbasic.utils.export;

import java.awt.Color;

import org.eclipse.swt.graphics.RGB;

/**
 * Turns Eclipse colours into the forms JGraphX and Swing take.
 */
public class ColorsConvertor {

	/**
	 * @param rgb Eclipse colour.
	 * @return The colour as six hexadecimal digits (RRGGBB, without '#'), as in JGraphX styles.
	 */
	public static String getRgbHexa(RGB rgb) {
		return String.format("%02X%02X%02X", rgb.red, rgb.green, rgb.blue);
	}

	/**
	 * @param rgb Eclipse colour.
	 * @return The same colour for Swing.
	 */
	public static Color convertToAwt(RGB rgb) {
		return new Color(rgb.red, rgb.green, rgb.blue);
	}
}
