/*
 * A graph edge carrying only a dependency state, which the graph merges when the same edge recurs.
 */
package cz.zcu.kiv.ccu.inter.graph;

public class JOriginEdge implements HasDependencyState {

    private DependencyState dependencyState;

    public JOriginEdge(DependencyState dependencyState) {
        this.dependencyState = dependencyState;
    }

    @Override
    public DependencyState getState() {
        return dependencyState;
    }
}
