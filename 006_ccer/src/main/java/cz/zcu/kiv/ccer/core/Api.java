/*
 * Declares a public interface with no members, serving only as a type.
 */
package cz.zcu.kiv.ccer.core;

public interface Api {
}
