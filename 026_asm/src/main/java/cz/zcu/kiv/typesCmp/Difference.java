package cz.zcu.kiv.typesCmp;

/**
 * The difference of the second compared object against the first one.
 */
public enum Difference {

	/** no difference */
	NON,
	/** something was inserted into the second object */
	INS,
	/** something was deleted from the second object */
	DEL,
	/** the second object is a generalization (a supertype) of the first one */
	GEN,
	/** the second object is a specialization (a subtype) of the first one */
	SPE,
	/** the objects differ in a way that is neither a generalization nor a specialization */
	MUT,
	/** the difference is not known */
	UNK;

	/**
	 * Turns the difference around, as seen from the second object: GEN and SPE
	 * swap, INS and DEL swap, the rest stays.
	 */
	public Difference flip() {
		switch (this) {
			case GEN:
				return SPE;
			case SPE:
				return GEN;
			case INS:
				return DEL;
			case DEL:
				return INS;
			default:
				return this;
		}
	}

	/**
	 * Returns the difference in the subtype relation terms: an insertion makes
	 * a specialization (SPE), a deletion a generalization (GEN), the rest stays.
	 */
	public Difference formalize() {
		switch (this) {
			case INS:
				return SPE;
			case DEL:
				return GEN;
			default:
				return this;
		}
	}
}
