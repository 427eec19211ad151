package cz.zcu.kiv.efps.types.properties;

import cz.zcu.kiv.efps.types.gr.GR;

/**
 * The simple type of the EFPs.<br>
 * 
 * The simple EFP is not derived from other EFPs.
 * 
 */
public class SimpleEFP extends EFP {
	
	private EfpType efpType;
	
	@SuppressWarnings("unused")
	private SimpleEFP() {
		super();
	}

	/**
	 * Creates a simple EFP with given metadata.
	 * 
	 * @param name the name of the EFP.
	 * @param valueType the value type that is used by the values.
	 * @param meta the meta information of this EFP.
	 * @param gamma the ordering/comparing implicit rule.
	 */
	public SimpleEFP(Integer id, String name, Class<?> valueType, Meta meta, Gamma gamma, GR gr) {
		super(id, name, valueType, meta, gamma, gr);
		efpType = EfpType.SIMPLE;
	}

	/**
	 * Creates a simple EFP with given metadata.
	 * 
	 * @param name the name of the EFP.
	 * @param valueType the value type that is used by the values.
	 * @param meta the meta information of this EFP.
	 * @param gamma the ordering/comparing implicit rule.
	 */
	public SimpleEFP(String name, Class<?> valueType, Meta meta, Gamma gamma, GR gr) {
		super(name, valueType, meta, gamma, gr);
		efpType = EfpType.SIMPLE;
	}

	/* (non-Javadoc)
	 * @see cz.zcu.kiv.efps.types.properties.EFP#getType()
	 */
	@Override
	public EfpType getType() {
		return efpType;
	}

}
