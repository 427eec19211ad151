package cz.zcu.kiv.jacc.compare.javatypes.impl;

import cz.zcu.kiv.typesCmp.Difference;

import java.util.EnumMap;
import java.util.Map;

/**
 * Aggregates the differences of the parts of two compared objects into the
 * difference of the objects:
 * <ul>
 * <li>no difference added, or NON only: NON;</li>
 * <li>INS only (besides NON): INS, DEL only: DEL;</li>
 * <li>INS and SPE only: SPE, DEL and GEN only: GEN;</li>
 * <li>any MUT, or both kinds (INS or SPE with DEL or GEN): MUT;</li>
 * <li>else any UNK: UNK.</li>
 * </ul>
 */
public class DifferenceAggregation {

	/** The differences from the most favourable one */
	private static final Difference[] FAVOURABLE_ORDER = { Difference.NON, Difference.INS, Difference.SPE,
			Difference.DEL, Difference.GEN, Difference.UNK, Difference.MUT };

	private final Map<Difference, Integer> counts = new EnumMap<Difference, Integer>(Difference.class);

	/** Adds a difference of a part */
	public void addDifference(Difference d) {
		Integer count = counts.get(d);
		counts.put(d, count == null ? 1 : count + 1);
	}

	/** @return the aggregated difference */
	public Difference getResultDifference() {
		boolean spe = has(Difference.SPE);
		boolean gen = has(Difference.GEN);
		boolean ins = has(Difference.INS);
		boolean del = has(Difference.DEL);
		if (has(Difference.MUT) || (spe || ins) && (gen || del)) {
			return Difference.MUT;
		}
		if (has(Difference.UNK)) {
			return Difference.UNK;
		}
		if (spe) {
			return Difference.SPE;
		}
		if (gen) {
			return Difference.GEN;
		}
		if (ins) {
			return Difference.INS;
		}
		return del ? Difference.DEL : Difference.NON;
	}

	/** @return the most favourable difference added, NON if none was added */
	public Difference getBestPossible() {
		for (Difference d : FAVOURABLE_ORDER) {
			if (has(d)) {
				return d;
			}
		}
		return Difference.NON;
	}

	/** @return the aggregated difference with the counts of the added ones */
	public String getDesription() {
		return getResultDifference() + " " + counts;
	}

	/** Forgets all added differences */
	public void reset() {
		counts.clear();
	}

	/** Forgets one addition of the difference */
	public void resetValue(Difference d) {
		Integer count = counts.get(d);
		if (count != null && count > 1) {
			counts.put(d, count - 1);
		} else {
			counts.remove(d);
		}
	}

	private boolean has(Difference d) {
		return counts.containsKey(d);
	}
}
