package cz.zcu.kiv.efps.types.properties;

import cz.zcu.kiv.efps.types.gr.GR;

/**
 * An extra-functional property (EFP), known by its name and its meta information.
 */
public abstract class EFP {

	/**
	 * The type of the EFP.
	 */
	public enum EfpType {
		SIMPLE, DERIVED
	}

	private String name;
	private Meta meta;

	protected EFP() {
	}

	/**
	 * Creates an EFP with given metadata.
	 * 
	 * @param name the name of the EFP.
	 * @param valueType the value type that is used by the values.
	 * @param meta the meta information of this EFP.
	 * @param gamma the ordering/comparing implicit rule.
	 * @param gr the global registry of the EFP.
	 */
	public EFP(String name, Class<?> valueType, Meta meta, Gamma gamma, GR gr) {
		this(null, name, valueType, meta, gamma, gr);
	}

	/**
	 * Creates an EFP with given metadata.
	 * 
	 * @param id the id of the EFP in the registry, <code>null</code> when it has not been stored.
	 * @param name the name of the EFP.
	 * @param valueType the value type that is used by the values.
	 * @param meta the meta information of this EFP.
	 * @param gamma the ordering/comparing implicit rule.
	 * @param gr the global registry of the EFP.
	 */
	public EFP(Integer id, String name, Class<?> valueType, Meta meta, Gamma gamma, GR gr) {
		this.name = name;
		this.meta = meta;
	}

	/**
	 * Gets the type of the EFP.
	 * 
	 * @return the type of the EFP.
	 */
	public abstract EfpType getType();

	public String getName() {
		return name;
	}

	public Meta getMeta() {
		return meta;
	}

	@Override
	public String toString() {
		return name;
	}

}
