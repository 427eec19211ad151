/*
 * A graph vertex for one origin, carrying a dependency state, counts of incompatibilities into and
 * out of it, and comparison results grouped by class. Identity rests on the origin string alone,
 * so changing the state, counts or results never affects equality or hashing in the graph.
 */
package cz.zcu.kiv.ccu.inter.graph;

import cz.zcu.kiv.ccu.ApiCmpStateResult;
import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.utils.CollectionUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JOriginVertex implements HasDependencyState {

    private String origin;
    private DependencyState dependencyState;
    /**
     * Both counters start at zero and only grow through the increment methods.
     */
    private int outIncmpCount;
    private int inIncmpCount;
    private Map<JClass, Set<ApiCmpStateResult>> importedResults;

    public JOriginVertex(String origin) {
        // The default state is unselected and compatible, which DependencyState reports as
        // redundant.
        this(origin, new DependencyState(false, true));
    }

    public JOriginVertex(String origin, DependencyState dependencyState) {

        importedResults = new HashMap<>();

        this.origin = origin;
        this.dependencyState = dependencyState;
        this.outIncmpCount = 0;
        this.inIncmpCount = 0;
    }

    public String getOrigin() {
        return origin;
    }

    public void incrementInIncmpCount() {
        this.inIncmpCount++;
    }

    public void incrementOutIncmpCount() {
        this.outIncmpCount++;
    }

    public int getInIncmpCount() {
        return inIncmpCount;
    }

    public int getOutIncmpCount() {
        return outIncmpCount;
    }

    public void addResult(JClass jClass, ApiCmpStateResult cmpResult) {
        CollectionUtils.addSet(importedResults, jClass, cmpResult);
    }

    /**
     * Returns the field itself, so changes made through it alter this vertex's results.
     */
    public Map<JClass, Set<ApiCmpStateResult>> getImportedResults() {
        return importedResults;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JOriginVertex that = (JOriginVertex) o;

        return origin.equals(that.origin);

    }

    @Override
    public int hashCode() {
        return origin.hashCode();
    }

    @Override
    public DependencyState getState() {
        return dependencyState;
    }
}
