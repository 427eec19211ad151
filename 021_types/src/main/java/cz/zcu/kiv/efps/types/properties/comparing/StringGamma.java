package cz.zcu.kiv.efps.types.properties.comparing;

import cz.zcu.kiv.efps.types.datatypes.EfpValueType;
import cz.zcu.kiv.efps.types.properties.Gamma;

/**
 * StringGamma compares value types by their equality.<br>
 * 
 * The types are <b>only</b> each equals to each other.
 */
public class StringGamma implements Gamma {

	@Override
	public final int compare(EfpValueType o1, EfpValueType o2) {

		if ((o1 != null) && (o1.equals(o2))) {
			return 0;
		} else {
			throw new UndefinedComparing("Values " + o1 + " and " + o2 + " cannot be compared " + "by the implicit rule.");
		}

	}

}
