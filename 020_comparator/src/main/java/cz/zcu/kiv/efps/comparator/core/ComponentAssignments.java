package cz.zcu.kiv.efps.comparator.core;

import cz.zcu.kiv.efps.assignment.api.ComponentEfpAccessor;

public class ComponentAssignments {

    private ComponentEfpAccessor efpData;
    private String componentName;

    /**
     * ComponentAssignments class is store ComponentEfpAccessor and Component Name.
     *
     * @param efpData instance of ComponentEfpAccessor class
     * @param componentName name of loaded Component
     */
    public ComponentAssignments(ComponentEfpAccessor efpData, String componentName) {
        this.efpData = efpData;
        this.componentName = componentName;
    }

    public ComponentEfpAccessor getAccesor() {
        return this.efpData;
    }

    public String getCompName() {
        return this.componentName;
    }
}
