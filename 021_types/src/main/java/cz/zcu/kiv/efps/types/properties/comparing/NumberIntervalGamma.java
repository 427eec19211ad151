package cz.zcu.kiv.efps.types.properties.comparing;

import cz.zcu.kiv.efps.types.datatypes.EfpNumberInterval;
import cz.zcu.kiv.efps.types.datatypes.EfpValueType;
import cz.zcu.kiv.efps.types.properties.Gamma;

/**
 * NumberIntervalGamma compares {@link EfpNumberInterval} value types by their bounds.<br>
 * 
 * An interval is greater when none of its bounds is smaller and one is greater,
 * intervals where one bound is greater and the other one smaller cannot be compared.
 */
public class NumberIntervalGamma implements Gamma {

	@Override
	public final int compare(EfpValueType o1, EfpValueType o2) {

		MultiResultResolver result = new MultiResultResolver();
		EfpNumberInterval interval1 = (EfpNumberInterval) o1;
		EfpNumberInterval interval2 = (EfpNumberInterval) o2;

		result.compare(interval1.getLow(), interval2.getLow());
		result.compare(interval1.getHigh(), interval2.getHigh());

		if ((result.getPos() != 0) && (result.getNeg()) != 0) {
			throw new UndefinedComparing("Values " + o1 + " and " + o2 + " cannot be compared " + "by the implicit rule. "
					+ "One bound is greater and the other one smaller. "
					+ "The comparing is ambiguous.");
		}

		return result.getResult();
	}

}
