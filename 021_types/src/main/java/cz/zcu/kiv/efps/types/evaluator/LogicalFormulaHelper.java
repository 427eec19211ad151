package cz.zcu.kiv.efps.types.evaluator;

import cz.zcu.kiv.efps.types.properties.EFP;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Finds which EFPs and LR value names are referenced in a logical formula.
 */

public class LogicalFormulaHelper {

    private Logger logger = LoggerFactory.getLogger(getClass());

    private String logicalFormula;

    /**
     * Instantiates this helper for <code>logicalFormula</code>
     * 
     * @param logicalFormula
     *            the formula to search
     */
    public LogicalFormulaHelper(String logicalFormula) {

        this.logicalFormula = logicalFormula;
    }

    /**
     * Returns {@link EfpLrAssignment} that are present in this formula.
     * 
     * @param efps
     *            the list of EFPs to search
     * @return the used EFPs in the formula
     */
    public List<EfpLrAssignment> findUsedAssignments(List<EFP> efps) {
        List<EfpLrAssignment> result = new LinkedList<EfpLrAssignment>();
        if (logger.isDebugEnabled()) {
            logger.debug("Determining if EFPs " + efps + " are used in the formula "+logicalFormula);
        }
        for (EFP efp : efps) {
            if (logicalFormula != null && logicalFormula.contains(efp.getName())) {
                if (logger.isTraceEnabled()) {
                    logger.trace("EFP " + efp + " is included in the formula. ");
                }
                //some efp is used in the formula
                EfpLrAssignment efplr = new EfpLrAssignment(efp);
                for(String valName : efp.getMeta().getNames()){
                    String name = efp.getName()+"_"+valName;
                    if(logicalFormula.contains(name)){
                        if (logger.isTraceEnabled()) {
                            logger.trace("LR name  " + name + " is included in the formula. ");
                        }
                        efplr.getLrValueNames().add(valName);
                    }
                }
                result.add(efplr);
            }
        }
        return result;
    }

}
