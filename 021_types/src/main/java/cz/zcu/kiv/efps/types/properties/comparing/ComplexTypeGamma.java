/*
 * Compares two complex values item by item: each item of the first is looked up by name in the
 * second, each pair goes to one MultiResultResolver, and its combined result is returned unless
 * the item results disagree in direction.
 */
package cz.zcu.kiv.efps.types.properties.comparing;

import cz.zcu.kiv.efps.types.datatypes.EfpComplex;
import cz.zcu.kiv.efps.types.datatypes.EfpValueType;
import cz.zcu.kiv.efps.types.properties.Gamma;

/**
 * ComplexTypeGamma compares {@link EfpComplex} value types.
 */
public class ComplexTypeGamma implements Gamma {

	@Override
	public final int compare(EfpValueType o1, EfpValueType o2) {

		MultiResultResolver result = new MultiResultResolver();
		EfpComplex type1 = (EfpComplex) o1;
		EfpComplex type2 = (EfpComplex) o2;

		for (String key1 : type1.getItems().keySet()) {

			EfpValueType value1 = type1.getItems().get(key1);
			EfpValueType value2 = type2.getItems().get(key1);

			// A name present in the first value but absent from the second stops the whole
			// comparison with UndefinedComparing.
			if (value2 == null) {
				throw new UndefinedComparing("Values " + o1 + " and " + o2 + " cannot be compared " + "by the implicit rule. "
						+ "An item with the name " + key1 + " is not in both of them.");
			}

			result.compare(value1, value2);

		}
		
		// Positive and negative counts together mean neither value dominates, so no single answer
		// exists.
		if ((result.getPos() != 0) && (result.getNeg()) != 0) {
			throw new UndefinedComparing("Values " + o1 + " and " + o2 + " cannot be compared " + "by the implicit rule. "
					+ "The comparing of each item has found " + "a combination of positive and negative results. "
					+ "The comparing is ambiguous.");
		}

		return result.getResult();

	}

}
