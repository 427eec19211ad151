/*
 * Lists the highlight kinds, each with a display name from Messages that toString returns and
 * fromString matches against.
 */
package cz.zcu.kiv.comav.visualizations.jgraphbasic.formatting;

import cz.zcu.kiv.comav.visualizations.jgraphbasic.utils.Messages;

/**
 * Enum class for all highlight types.
 */
public enum HighlightTypes {

	ELEMENT_BACKGROUND(Messages.HIGHLIGHT_ELEMENT_BACKGROUND),
	ELEMENT_FOREGROUND(Messages.HIGHLIGHT_ELEMENT_FOREGROUND),
	COMPONENT_PANEL(Messages.HIGHLIGHT_COMPONENT_PANEL),
	COMPONENT_BORDER(Messages.HIGHLIGHT_COMPONENT_BORDER),
	COMPONENT_OUTLINE_BACKGROUND(Messages.HIGHLIGHT_COMPONENT_OUTLINE);
	
	private String name;
	
	private HighlightTypes(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The constant is shared across the program, so a new name changes what toString returns and
	 * what fromString accepts everywhere.
	 */
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
	
	/**
	 * Gets enum object from string, ignoring case.
	 */
	public static HighlightTypes fromString(String text) {
		if (text != null) {
			for (HighlightTypes type : HighlightTypes.values()) {
				// Matches the display name, not the constant's identifier, and a null or unmatched
				// text returns null.
				if (text.equalsIgnoreCase(type.name)) {
					return type;
				}
			}
		}
		return null;
	}
}
