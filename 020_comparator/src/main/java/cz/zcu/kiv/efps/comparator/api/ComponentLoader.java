package cz.zcu.kiv.efps.comparator.api;

import java.util.List;

public interface ComponentLoader {

    /**
     * Load all components (components and its assignments names param loadComponents are load to comparison)
     * @param loadComponents names of compontents
     * @param location location of components
     * @param providedDepth depth of search
     * @return creator of the graph of loaded components
     */
    GraphCreator loadComponents(List<String> loadComponents,String location, Integer providedDepth);
}
