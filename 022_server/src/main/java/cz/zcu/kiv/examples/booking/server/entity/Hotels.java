/*
 * Declares an empty entity class with no fields or methods.
 */
package cz.zcu.kiv.examples.booking.server.entity;

public class Hotels {

}
