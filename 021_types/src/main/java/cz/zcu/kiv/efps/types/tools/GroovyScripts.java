package cz.zcu.kiv.efps.types.tools;

/**
 * Helpers for putting EFP names into Groovy scripts.
 */
public final class GroovyScripts {

    private GroovyScripts() {
        // prevent initialisation of the class
    }

    /**
     * Makes a Groovy variable name of a text: every character which cannot be part
     * of a name is replaced by an underscore, and a name which would start
     * with a digit gets an underscore in front.
     *
     * @param text the text, e.g. an EFP name
     * @return the text usable as a variable name
     */
    public static String scriptSafeString(String text) {
        StringBuilder safe = new StringBuilder();
        for (char c : text.toCharArray()) {
            safe.append(Character.isJavaIdentifierPart(c) ? c : '_');
        }
        if (safe.length() == 0 || !Character.isJavaIdentifierStart(safe.charAt(0))) {
            safe.insert(0, '_');
        }
        return safe.toString();
    }

    /**
     * Replaces every occurrence of a text, taken literally (not as a regular expression).
     *
     * @param text the text to change
     * @param what the text to be replaced
     * @param with the replacement
     * @return the changed text
     */
    public static String replaceAll(String text, String what, String with) {
        return text.replace(what, with);
    }
}
