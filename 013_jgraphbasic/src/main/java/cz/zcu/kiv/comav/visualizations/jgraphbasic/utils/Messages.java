/*
 * Holds the JGraphX visualizer's texts as static strings, filled from a properties bundle when the
 * class first loads.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic.utils;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the JGraphX visualizer, read from messages.properties.
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "cz.zcu.kiv.comav.visualizations.jgraphbasic.utils.messages"; //$NON-NLS-1$

	public static String EDITOR_NOT_CREATED_ERROR;
	public static String HIGHLIGHT_ELEMENT_BACKGROUND;
	public static String HIGHLIGHT_ELEMENT_FOREGROUND;
	public static String HIGHLIGHT_COMPONENT_PANEL;
	public static String HIGHLIGHT_COMPONENT_BORDER;
	public static String HIGHLIGHT_COMPONENT_OUTLINE;

	static {
		// NLS assigns each public static String field the bundle value whose key equals the
		// field's name.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
