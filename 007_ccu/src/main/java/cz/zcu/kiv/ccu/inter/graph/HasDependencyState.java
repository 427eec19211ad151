/*
 * Lets vertices and edges expose their dependency state the same way.
 */
package cz.zcu.kiv.ccu.inter.graph;

public interface HasDependencyState {

    DependencyState getState();
}
