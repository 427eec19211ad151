package cz.zcu.kiv.efps.types.lr;

import cz.zcu.kiv.efps.types.properties.EFP;

/**
 * The base of the {@link LrAssignment}s holding the EFP, the name of the value
 * and the LR the value is assigned to.
 * 
 */
public abstract class AbstractLrAssignment implements LrAssignment {

	private Integer id;
	private EFP efp;
	private String valueName;
	private LR lr;

	/**
	 * @param id
	 *            - the id of the assignment, <code>null</code> when it has not been stored.
	 * @param efp
	 *            - the EFP instance for the assignment.
	 * @param valueName
	 *            - the name of the value.
	 * @param lr
	 *            - the LR the value is assigned to.
	 */
	public AbstractLrAssignment(Integer id, EFP efp, String valueName, LR lr) {
		this.id = id;
		this.efp = efp;
		this.valueName = valueName;
		this.lr = lr;
	}

	@Override
	public EFP getEfp() {
		return efp;
	}

	@Override
	public String getValueName() {
		return valueName;
	}

	@Override
	public LR getLr() {
		return lr;
	}

	@Override
	public Integer getId() {
		return id;
	}

}
