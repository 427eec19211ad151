package cz.zcu.kiv.efps.types.properties.comparing;

import cz.zcu.kiv.efps.types.datatypes.EfpEnum;
import cz.zcu.kiv.efps.types.datatypes.EfpValueType;
import cz.zcu.kiv.efps.types.properties.Gamma;

import java.util.Arrays;
import java.util.List;

/**
 * EnumGamma compares {@link EfpEnum} value types by inclusion.<br>
 * 
 * An enum is smaller than an enum containing all its elements and more,
 * enums with the same elements are equal, other enums cannot be compared.
 */
public class EnumGamma implements Gamma {

	@Override
	public final int compare(EfpValueType o1, EfpValueType o2) {

		List<String> items1 = Arrays.asList(((EfpEnum) o1).getItems());
		List<String> items2 = Arrays.asList(((EfpEnum) o2).getItems());

		if (!items1.containsAll(items2) && !items2.containsAll(items1)) {
			throw new UndefinedComparing("Values " + o1 + " and " + o2 + " cannot be compared " + "by the implicit rule. "
					+ "Neither of the enums contains the other one.");
		}

		return items1.size() - items2.size();
	}

}
