package cz.zcu.kiv.jacc.javatypes;

import cz.zcu.kiv.jacc.javatypes.impl.ImporterTuple;

/** An element (class, field, method) that other classes can use (import). */
public interface CanBeImported {

	/**
	 * Records that the element is used by a class, in a method of it.
	 * @param importer the class using the element
	 * @param importerMethod the method of the importer using the element, or null
	 * @return the record of the use, one per importer and method; it collects
	 *         the line numbers and the kinds of the use
	 */
	ImporterTuple addImporter(JClass importer, JMethod importerMethod);
}
