package cz.zcu.kiv.jacc.javatypes.impl;

import cz.zcu.kiv.jacc.javatypes.ScenarioType;

import java.util.Collection;
import java.util.EnumSet;
import java.util.TreeSet;

/** The record of the use of an element by one class and method. */
public class ImporterTuple {

	private final Collection<Integer> lineNumbers = new TreeSet<Integer>();
	private final Collection<ScenarioType> importTypes = EnumSet.noneOf(ScenarioType.class);

	/** @return the source lines of the use, mutable */
	public Collection<Integer> getLineNumbers() {
		return lineNumbers;
	}

	/** @return the kinds of the use, mutable */
	public Collection<ScenarioType> getImportTypes() {
		return importTypes;
	}
}
