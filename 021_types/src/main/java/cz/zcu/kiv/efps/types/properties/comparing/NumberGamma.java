package cz.zcu.kiv.efps.types.properties.comparing;

import cz.zcu.kiv.efps.types.datatypes.EfpNumber;
import cz.zcu.kiv.efps.types.datatypes.EfpValueType;
import cz.zcu.kiv.efps.types.properties.Gamma;

/**
 * NumberGamma compares value types which are implementation of the {@link EfpNumber}.
 */
public class NumberGamma implements Gamma {

	@Override
	public final int compare(EfpValueType o1, EfpValueType o2) {
		return Double.compare(((EfpNumber) o1).doubleValue(), ((EfpNumber) o2).doubleValue());
	}

}
