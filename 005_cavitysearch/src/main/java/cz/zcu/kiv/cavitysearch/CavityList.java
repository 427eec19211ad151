/*
 * Result of one cavity search: a single outer cavity, given ID 0 so it never clashes with the
 * finder's IDs that start at 1, and a list of inner cavities. The finder fills both through the
 * getters.
 */
package cz.zcu.kiv.cavitysearch;

import java.util.LinkedList;
import java.util.List;

public class CavityList {

    private Cavity m_outerCavity = new Cavity();
    private List<Cavity> m_innerCavities;

    public CavityList() {
        m_outerCavity.m_id = 0;
        m_innerCavities = new LinkedList<>();
    }

    public Cavity getOuterCavity() {
        return m_outerCavity;
    }

    public void setOuterCavity(Cavity outerCavity) {
        m_outerCavity = outerCavity;
    }

    public List<Cavity> getInnerCavities() {
        return m_innerCavities;
    }

    public void setInnerCavities(List<Cavity> innerCavities) {
        this.m_innerCavities = innerCavities;
    }

}
