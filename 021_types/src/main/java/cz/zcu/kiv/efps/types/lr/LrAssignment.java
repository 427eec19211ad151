package cz.zcu.kiv.efps.types.lr;

import cz.zcu.kiv.efps.types.properties.EFP;

/**
 * The LrAssignment represents an assignment of an EFP value to an LR.<br>
 * 
 * The assignment has following options:<br>
 * <ul>
 * <li>A simple assignment of a value.</li>
 * <li>A derived assignment of a value that is computed by an evaluator.</li>
 * </ul>
 * 
 */
public interface LrAssignment {

	/**
	 * The type of the assignment.
	 *
	 */
	public enum LrAssignmentType {
		SIMPLE, DERIVED
	}

	/**
	 * Gets the EFP instance whose value is assigned to the LR.
	 * 
	 * @return
	 */
	EFP getEfp();

	/**
	 * Gets the name of the value to be assigned.
	 * 
	 * @return
	 */
	String getValueName();

	/**
	 * Gets the LR the value is assigned to.
	 * 
	 * @return
	 */
	LR getLr();

	/**
	 * Gets the assignment type of this instance.
	 * 
	 * @return
	 */
	LrAssignmentType getAssignmentType();

	/**
	 * Gets the id of the assignment if it has been stored in the registry.
	 * When not, then it is <code>null</code>.
	 * 
	 * @return
	 */
	Integer getId();

	/**
	 * Gets the label for diplaying the assignment.
	 * 
	 * @return
	 */
	String getLabel();

}
