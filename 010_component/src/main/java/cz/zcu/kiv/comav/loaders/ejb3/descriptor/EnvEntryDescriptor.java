package cz.zcu.kiv.comav.loaders.ejb3.descriptor;

/**
 * Environment entry of a bean in the deployment descriptor (an <code>env-entry</code> element).
 */
public class EnvEntryDescriptor {
    private final String value;

    /**
     * Creates the entry.
     * @param value the value of the entry (<code>env-entry-value</code>), may be null
     */
    public EnvEntryDescriptor(String value) {
        this.value = value;
    }

    /**
     * @return the value of the entry or null when the descriptor sets none
     */
    public String getValue() {
        return value;
    }
}
