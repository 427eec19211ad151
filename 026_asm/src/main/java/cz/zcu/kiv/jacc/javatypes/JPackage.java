/*
 * Model of a package: its name and its element kind.
 */
package cz.zcu.kiv.jacc.javatypes;

/** A package. */
public interface JPackage extends IsTypeOf {

	String getName();
}
