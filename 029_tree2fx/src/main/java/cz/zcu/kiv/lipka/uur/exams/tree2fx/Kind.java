/*
 * Sorts nodes into categories and characters; each constant has a display label, returned by
 * toString, and the hierarchy flag that Entry reads.
 */
package cz.zcu.kiv.lipka.uur.exams.tree2fx;

public enum Kind
{
    HIERARCHY("Hierarchy", true),
    CHARACTER("Must have a name", false);

    private String label;
    boolean hierarchy;

    Kind(String label, boolean hierarchy)
    {
        this.label = label;
        this.hierarchy = hierarchy;
    }

    @Override
    public final String toString()
    {
        return this.label;
    }
}
