/*
 * Holds three flags for a dependency (selected, compatible and problematic) and sorts their
 * combinations into redundant, compatible, incompatible and must-remove. Merging through
 * updateToMostImportantState moves flags only one way: selected can be set but not cleared, and
 * compatible can be cleared but not set.
 */
package cz.zcu.kiv.ccu.inter.graph;

public class DependencyState {

    private boolean selected;
    private boolean compatible;
    private boolean problematic;

    public DependencyState(boolean selected, boolean compatible) {
        this.selected = selected;
        this.compatible = compatible;
        this.problematic = false;
    }

    public void setSelected() {
        this.selected = true;
    }

    public void setProblematic() {
        this.problematic = true;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isCompatible() {
        return compatible;
    }

    public boolean isProblematic() {
        return problematic;
    }

    /**
     * Example: this (false, true) merged with (true, false) becomes (true, false), an incompatible
     * instance; the problematic flag is not merged.
     */
    public void updateToMostImportantState(DependencyState dependencyState) {

        if (!dependencyState.isCompatible()) {
            this.compatible = false;
        }

        if (dependencyState.isSelected()) {
            this.selected = true;
        }

    }

    public boolean isRedundantInstance() {
        return !selected && compatible;
    }

    public boolean isCompatibleInstance() {
        return selected && compatible;
    }

    public boolean isIncompatibleInstance() {
        return selected && !compatible;
    }

    /**
     * A problematic state that is unselected and compatible counts as both redundant and
     * must-remove.
     */
    public boolean isMustRemoveInstance() {
        return !selected && (!compatible || problematic);
    }

    public static DependencyState getCompatibleInstance() {
        return new DependencyState(true, true);
    }

    public static DependencyState getIncompatibleInstance() {
        return new DependencyState(true, false);
    }

    public static DependencyState getRedundantInstance() {
        return new DependencyState(false, true);
    }

    /**
     * Each factory returns a new object, so callers may change the result freely.
     */
    public static DependencyState getMustRemoveInstance() {
        return new DependencyState(false, false);
    }

    @Override
    public String toString() {
        return "DependencyState{" +
                "selected=" + selected +
                ", compatible=" + compatible +
                '}';
    }

}
