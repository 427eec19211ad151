/*
 * Declares operations that take untyped component objects and return OSGi OBR Resource entries or
 * a boolean compatibility result.
 */
package cz.zcu.kiv.ccer;

import org.osgi.service.obr.Resource;

public interface CcerRepository {
    void storeComponent(Object component);

    void runTestsOnComponent(Object component);

    Resource getComponent(String name);

    Resource[] getComponentList();

    Resource getNewestVersion();

    boolean isCompatible(Resource component);
}
