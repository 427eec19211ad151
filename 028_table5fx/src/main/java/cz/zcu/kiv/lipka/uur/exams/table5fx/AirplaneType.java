/*
 * Enumerates six airplane kinds, UNKNOWN among them, with no fields or methods.
 */
package cz.zcu.kiv.lipka.uur.exams.table5fx;

public enum AirplaneType
{
	PASSENGER, CARGO, INTERCEPTOR, BOMBER, TANKER, UNKNOWN
}
