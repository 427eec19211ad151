package cz.zcu.kiv.efps.types.properties;

import cz.zcu.kiv.efps.types.gr.GR;

import java.util.Arrays;
import java.util.List;

/**
 * The derived type of the EFPs.<br>
 * 
 * The derived EFP is composed from other EFPs given during its construction.
 * 
 */
public class DerivedEFP extends EFP {

	private List<EFP> efps;
	private EfpType efpType;

	@SuppressWarnings("unused")
	private DerivedEFP() {
		super();
	}

	/**
	 * Creates a new derived EFP with the given metadata.
	 * 
	 * @param name
	 *            the name of the EFP.
	 * @param valueType
	 *            the value type that is used by the values.
	 * @param meta
	 *            the meta information of this EFP.
	 * @param gamma
	 *            the implicit ordering/comparing rule.
	 * @param efps
	 *            the EFPs from which this EFP is derived.
	 */
	public DerivedEFP(Integer id, String name, Class<?> valueType, Meta meta, Gamma gamma, GR gr, EFP... efps) {
		super(id, name, valueType, meta, gamma, gr);
		this.efps = Arrays.asList(efps);
		efpType = EfpType.DERIVED;
	}

	/**
	 * Creates a new derived EFP with the given metadata.
	 * 
	 * @param name
	 *            the name of the EFP.
	 * @param valueType
	 *            the value type that is used by the values.
	 * @param meta
	 *            the meta information of this EFP.
	 * @param gamma
	 *            the implicit ordering/comparing rule.
	 * @param efps
	 *            the EFPs from which this EFP is derived.
	 */
	public DerivedEFP(String name, Class<?> valueType, Meta meta, Gamma gamma, GR gr, EFP... efps) {
		this(null, name, valueType, meta, gamma, gr, efps);
	}

	public final List<EFP> getEfps() {
		return efps;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see cz.zcu.kiv.efps.types.properties.EFP#getType()
	 */
	@Override
	public EfpType getType() {
		return efpType;
	}

}
