/*
 * Holds the core's translatable texts as public static fields, which NLS fills from the messages
 * bundle when the class is first loaded.
 */
package cz.zcu.kiv.comav.core.utils;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the ComAV core, read from messages.properties.
 */
public class Messages extends NLS {

	/**
	 * Base name of the properties file in this package, given without the .properties suffix.
	 */
	private static final String BUNDLE_NAME = "cz.zcu.kiv.comav.core.utils.messages"; //$NON-NLS-1$

	/**
	 * Each field name must match a key of the bundle, because NLS assigns values by field name.
	 */
	public static String DELETE_TEXT;
	public static String DELETE_TOOLTIP;
	public static String ERROR_TITLE;
	public static String FILE_TEXT;
	public static String HELP_TEXT;
	public static String LOADER_ERROR_MESSAGE;
	public static String NEW_TEXT;
	public static String OPEN_WITH_TEXT;
	public static String OPEN_WITH_TOOLTIP;
	public static String PROJECT_DELETE_LABEL;
	public static String PROJECT_DELETE_TITLE;
	public static String PROJECT_EMPTY_LIST;
	public static String PROJECT_EMPTY_MODEL;
	public static String PROJECT_EMPTY_NAME;
	public static String PROJECT_EMPTY_NAME_TITLE;
	public static String PROJECT_NEW_NAME_LABEL;
	public static String PROJECT_NEW_NAME_TITLE;
	public static String PROJECT_TEXT;
	public static String RENAME_TEXT;
	public static String RENAME_TOOLTIP;
	public static String RENAMING_ERROR;
	public static String RENAMING_SAME_ERROR;
	public static String SHOW_TEXT;
	public static String SHOW_VIEW_TEXT;
	public static String SWITCH_WORKSPACE_TEXT;
	public static String SWITCH_WORKSPACE_TOOLTIP;
	public static String VISUALIZER_ERROR_MESSAGE;

	static {
		// Runs once when the class loads, before any field can be read.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
