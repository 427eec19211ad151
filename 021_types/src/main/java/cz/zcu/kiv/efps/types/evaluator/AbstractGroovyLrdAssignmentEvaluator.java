package cz.zcu.kiv.efps.types.evaluator;

import cz.zcu.kiv.efps.types.datatypes.EfpSimpleType;
import cz.zcu.kiv.efps.types.datatypes.EfpValueType;
import cz.zcu.kiv.efps.types.lr.LrAssignment;
import cz.zcu.kiv.efps.types.lr.LrDerivedAssignment;
import cz.zcu.kiv.efps.types.lr.LrSimpleAssignment;
import cz.zcu.kiv.efps.types.tools.GroovyScripts;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class provides a skeleton implementation for groovy based evaluator. The class does all the binding for the formula and its parts to the groovy shell and generate the groovy script
 * to be evaluated by the shell. The generated script imports the
 * {@link cz.zcu.kiv.efps.types.evaluator.dsl.EfpMath} utility class and the NumberOperators category, so they can be used in the formula.
 */

public abstract class AbstractGroovyLrdAssignmentEvaluator implements LrdDerivingRuleEvaluator {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * The formula to be evaluated
     */
    private String formula;

    /**
     * The value finder to determine the actual value of an EFP using the LRs.
     */
    private AssignedValueFinder finder;


    /**
     * Instantiates the evaluator for <code>formula</code> to be evaluated.
     * 
     * @param formula
     *            the formula to evaluate
     * @param finder
     *            the value finder
     */

    public AbstractGroovyLrdAssignmentEvaluator(String formula, AssignedValueFinder finder) {
        this.formula = formula;
        this.finder = finder;
    }

    /**
     * Returns the groovy script to be used for the shell initiation.
     * 
     * @return the groovy script to be used for the shell initiation.
     */
    public abstract String getGroovyScript();


    @SuppressWarnings("resource")
    @Override
    public Object evaluate(EfpValue[] values, LrAssignment... lrParticipatingAssignments) {
        if(logger.isDebugEnabled()){
            logger.debug("Evaluating formula "+formula+" for values "+values+" and other LR assignments "+lrParticipatingAssignments);
        }

        // setup Groovy
        Binding binding = new Binding();
        // fix script-safeness of the formula (use safename of variables)
        String safeFormula = formula;

        // bind the variables to the binding
        for (EfpValue value : values) {
            // find the actual EFP name from the EfpValue object
            String valueName = value.getEfp().getName();
            valueName = GroovyScripts.scriptSafeString(valueName);
            if(logger.isTraceEnabled()){
                logger.trace("EFP name "+value.getEfp().getName()+" "+"translated as "+valueName);
            }
            //use fixed name
            String vn = GroovyScripts.scriptSafeString(valueName);
            safeFormula = GroovyScripts.replaceAll(safeFormula, value.getEfp().getName(), vn);
            EfpValueType efpType = value.getValue();
            Object javaType = retunJavaOrEfpType(efpType);
            if(logger.isTraceEnabled()){
                logger.trace("Setting value "+javaType+ " for variable "+valueName);
            }
            binding.setVariable(valueName, javaType);
        }
        // bind the nested assignments
        for (LrAssignment partAssig : lrParticipatingAssignments) {
            String propertyName = partAssig.getEfp().getName();
            String valueName = partAssig.getValueName();
            EfpValueType efpType;
            if(LrAssignment.LrAssignmentType.SIMPLE == partAssig.getAssignmentType()){
                efpType = ((LrSimpleAssignment)partAssig).getEfpValue();
            }else{
                efpType = ((LrDerivedAssignment)partAssig).deriveValue(finder, Arrays.asList(lrParticipatingAssignments));
            }
            if(efpType == null ){
                throw new IllegalArgumentException("A nested assignment returned a null value. Cannot evaluate formula "+formula + " A problematic assginment is: "+partAssig);
            }
            if(logger.isTraceEnabled()){
                logger.trace("Binding related LR Assignment EFP: "+propertyName+", value name: "+ valueName+"Value: "+efpType);
            }
            Object javaType = retunJavaOrEfpType(efpType);
            binding.setVariable(GroovyScripts.scriptSafeString(propertyName)+"_"+valueName, javaType);
        }

        // setup the shell
        GroovyShell groovyShell = new GroovyShell(binding);
        // get and setup formula
        if(logger.isDebugEnabled()){
            logger.debug("Formula is "+safeFormula);
        }

        String script = String.format("import cz.zcu.kiv.efps.types.evaluator.dsl.NumberOperators; import cz.zcu.kiv.efps.types.datatypes.*; import static cz.zcu.kiv.efps.types.evaluator.dsl.EfpMath.*; use (NumberOperators.class) {  return %s} ", safeFormula);


        if(logger.isDebugEnabled()){
            logger.debug("Excuting script "+script);
        }

        // evaluate the expression
        Object result = groovyShell.evaluate(script);
        if(logger.isDebugEnabled()){
            logger.debug("Result of the evaluation " + result);
        }
        return result;
    }

    private static Object retunJavaOrEfpType(EfpValueType efpType){
        Object javaType = null;
        if(efpType instanceof EfpSimpleType){
            javaType = ((EfpSimpleType) efpType).getValue();
        }else{
            //a EfpObjectType
            javaType = efpType;
        }
        return javaType;
    }
}
