package cz.zcu.kiv.jacc.javatypes;

/** The ways in which a class uses (imports) another element. */
public enum ScenarioType {
	/** the element is called, read or referred to */
	INVOCATION,
	/** the element is extended or implemented */
	EXTENSION
}
