/*
 * Compares two sets position by position: items at equal indexes go to one MultiResultResolver,
 * whose combined result is returned only for sets of equal size whose item results agree in
 * direction; otherwise UndefinedComparing is thrown.
 */
package cz.zcu.kiv.efps.types.properties.comparing;

import cz.zcu.kiv.efps.types.datatypes.EfpSet;
import cz.zcu.kiv.efps.types.datatypes.EfpValueType;
import cz.zcu.kiv.efps.types.properties.Gamma;

/**
 * SetGamma compares value types implementing the {@link EfpSet}.
 */
public class SetGamma implements Gamma {

	
	@Override
	public final int compare(EfpValueType o1, EfpValueType o2) {
		
		MultiResultResolver result = new MultiResultResolver();
		EfpSet set1 = (EfpSet) o1;
		EfpSet set2 = (EfpSet) o2;

		// This check comes first because the loop reads set2 at every index of set1 and needs
		// equal lengths.
		if (set1.getItems().size() != set2.getItems().size()) {
			throw new UndefinedComparing("Values " + o1 + " and " + o2 + " cannot be compared " + "by the implicit rule. "
					+ "Enums have different count of items.");
		}

		for (int i = 0; i < set1.getItems().size(); i++) {

			EfpValueType value1 = set1.getItems().get(i);
			EfpValueType value2 = set2.getItems().get(i);

			result.compare(value1, value2);

		}

		// Mixed counts, e.g. one item greater and another smaller, make the order ambiguous.
		if ((result.getPos() != 0) && (result.getNeg()) != 0) {
			throw new UndefinedComparing("Values " + o1 + " and " + o2 + " cannot be compared " + "by the implicit rule. "
					+ "The comparing of each item has found " + "a combination of positive and negative results. "
					+ "The comparing is ambiguous.");
		}

		return result.getResult();
	}

}
