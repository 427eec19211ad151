package cz.zcu.kiv.efps.types.lr;

import cz.zcu.kiv.efps.types.datatypes.EfpValueType;
import cz.zcu.kiv.efps.types.properties.EFP;

/**
 * The {@link LrSimpleAssignment} holds a simple value assigned to the LR.<br>
 * 
 * Each {@link LrSimpleAssignment} can contain only one value.
 * 
 */
public final class LrSimpleAssignment extends AbstractLrAssignment {

	private EfpValueType efpValue;

	/**
	 * Creates a new instance of the {@link LrSimpleAssignment}.
	 * 
	 * @param efp
	 *            - the EFP instance for the assignment.
	 * @param valueName
	 *            - the name of the value.
	 * @param efpValue
	 *            - the value that will be assigned to the LR.
	 * @param lr
	 *            - the LR the value is assigned to.
	 */
	public LrSimpleAssignment(Integer id, EFP efp, String valueName, EfpValueType efpValue, LR lr) {
		super(id, efp, valueName, lr);
		this.efpValue = efpValue;
	}

	/**
	 * Creates a new instance of the {@link LrSimpleAssignment}.
	 * 
	 * @param efp
	 *            - the EFP instance for the assignment.
	 * @param valueName
	 *            - the name of the value.
	 * @param efpValue
	 *            - the value that will be assigned to the LR.
	 * @param lr
	 *            - the LR the value is assigned to.
	 */
	public LrSimpleAssignment(EFP efp, String valueName, EfpValueType efpValue, LR lr) {
		this(null, efp, valueName, efpValue, lr);
	}

	/**
	 * Gets the value that is assigned to the LR.
	 * 
	 * @return the value that is assigned to the LR.
	 */
	public EfpValueType getEfpValue() {
		return efpValue;
	}

	@Override
	public LrAssignmentType getAssignmentType() {
		return LrAssignmentType.SIMPLE;
	}

	@Override
	public String toString() {
		return new StringBuilder("LrSimpleAssignment [getEfp()=")
				.append(getEfp())
				.append(", getValueName()=")
				.append(getValueName())
				.append(", getLr()=")
				.append(getLr())
				.append(", getEfpValue()=")
				.append(getEfpValue())
				.append("]")
				.toString();
	}

	@Override
	public String getLabel() {
		return getEfpValue().getLabel();
	}

}
