package cz.zcu.kiv.efps.types.evaluator;

import cz.zcu.kiv.efps.types.properties.EFP;

import java.util.LinkedList;
import java.util.List;

/**
 * An EFP used in a formula together with the names of its LR values the formula uses.
 */
public class EfpLrAssignment {

    private EFP efp;

    private List<String> lrValueNames = new LinkedList<String>();

    public EfpLrAssignment(EFP efp) {
        this.efp = efp;
    }

    public EFP getEfp() {
        return efp;
    }

    /**
     * @return the names of the LR values used in the formula, a list which can be changed
     */
    public List<String> getLrValueNames() {
        return lrValueNames;
    }

}
