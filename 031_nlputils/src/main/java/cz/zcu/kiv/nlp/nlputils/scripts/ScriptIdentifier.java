package cz.zcu.kiv.nlp.nlputils.scripts;

import java.lang.Character.UnicodeScript;

/**
 * Identifies script used to write the specified text.
 * 
 */
public class ScriptIdentifier {
 
	/**
	 * Identifies the script used to write the specified text.
	 * If text contains more different scripts, <code>null</code>
	 * will be returned.
	 *
	 * @param text input text
	 * @return script used in text or <code>null</code> when more different scripts found in text.
	 */
	public static UnicodeScript identify(String text) {
		// Stays null for empty text; text made only of COMMON characters such as spaces, digits or
		// punctuation returns COMMON.
		UnicodeScript textScript = null;
		for (int i=0; i < text.length(); ) {
			int ch = text.codePointAt(i);
			// advance by whole code points so surrogate pairs are read as one character
			i += Character.charCount(ch);
			UnicodeScript charScript = UnicodeScript.of(ch);
			// A COMMON character never fixes the script, so the first non-COMMON character
			// replaces it.
			if (textScript == null || textScript.equals(UnicodeScript.COMMON)) {
				textScript = charScript;
			} else if (!charScript.equals(UnicodeScript.COMMON)) {
				if (textScript.equals(charScript)) {
					continue;
				} else {
					textScript = null;
					break;
				}
			}
		}
		return textScript;
	}
}
