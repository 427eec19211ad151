package cz.zcu.kiv.comav.loaders.ejb3.descriptor;

import java.util.HashMap;
import java.util.Map;

/**
 * Bean described in the deployment descriptor (a <code>session</code> or <code>message-driven</code>
 * element) with its environment entries.
 */
public class SessionBeanDescriptor {
    private final Map<String, EnvEntryDescriptor> envEntries = new HashMap<String, EnvEntryDescriptor>();

    /**
     * Adds an environment entry of the bean.
     * @param name the name of the entry (<code>env-entry-name</code>)
     * @param envEntry the entry
     */
    void addEnvEntry(String name, EnvEntryDescriptor envEntry) {
        envEntries.put(name, envEntry);
    }

    /**
     * @param name the name of the entry
     * @return the environment entry of given name or null
     */
    public EnvEntryDescriptor getEnvEntry(String name) {
        return envEntries.get(name);
    }
}
