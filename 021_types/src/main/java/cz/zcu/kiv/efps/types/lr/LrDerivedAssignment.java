package cz.zcu.kiv.efps.types.lr;

import cz.zcu.kiv.efps.types.datatypes.EfpValueType;
import cz.zcu.kiv.efps.types.evaluator.AssignedValueFinder;
import cz.zcu.kiv.efps.types.evaluator.LrDerivedValueEvaluator;
import cz.zcu.kiv.efps.types.properties.EFP;

import java.util.List;

/**
 * The {@link LrDerivedAssignment} holds an evaluator that derives the EFP value.
 * 
 */
public final class LrDerivedAssignment extends AbstractLrAssignment {

	private LrDerivedValueEvaluator evaluator;

	/**
	 * Creates a new instance of the {@link LrDerivedAssignment}.
	 * 
	 * @param efp
	 *            - the EFP that is derived from other EFPs.
	 * @param valueName
	 *            - the name of the derive value.
	 * @param evaluator
	 *            - the evaluator used for the calculation of the derived value.
	 * @param lr
	 *            - the LR the value is assigned to.
	 */
	public LrDerivedAssignment(Integer id, EFP efp, String valueName, LrDerivedValueEvaluator evaluator, LR lr) {
		super(id, efp, valueName, lr);
		this.evaluator = evaluator;
	}

	/**
	 * Creates a new instance of the {@link LrDerivedAssignment}.
	 * 
	 * @param efp
	 *            - the EFP that is derived from other EFPs.
	 * @param valueName
	 *            - the name of the derive value.
	 * @param evaluator
	 *            - the evaluator used for the calculation of the derived value.
	 * @param lr
	 *            - the LR the value is assigned to.
	 */
	public LrDerivedAssignment(EFP efp, String valueName, LrDerivedValueEvaluator evaluator, LR lr) {
		this(null, efp, valueName, evaluator, lr);
	}

	/**
	 * Derives value that will be assigned to the LR via the evaluator.
	 * 
	 * @param finder
	 *            - the finder for the values that are assigned to the EFPs.
	 *            It is used for the retrieving of the values that are
	 *            required for the derive of the value.
	 * @param assignments
	 *            - the list of the assignments that can be involved in the
	 *            derive of the value.
	 */
	public EfpValueType deriveValue(AssignedValueFinder finder, List<LrAssignment> assignments) {
		return evaluator.evaluate(finder, assignments);
	}

	public LrDerivedValueEvaluator getEvaluator() {
		return evaluator;
	}

	@Override
	public LrAssignmentType getAssignmentType() {
		return LrAssignmentType.DERIVED;
	}

	@Override
	public String toString() {
		return new StringBuilder("LrDerivedAssignment [getEfp()= +")
				.append(getEfp())
				.append(", getValueName()=")
				.append(getValueName())
				.append(", getLr()=")
				.append(getLr())
				.append(", getEfpValue()=]")
				.toString();
	}

	@Override
	public String getLabel() {
		return evaluator.serialise();
	}

}
