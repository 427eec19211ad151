/*
 * Mutable record of one airplane. The table's commit handlers write its package-visible fields
 * directly, and toString returns the name, which list views display.
 */
package cz.zcu.kiv.lipka.uur.exams.table5fx;

import java.time.LocalDate;

public final class Airplane
{
	String name;
	AirplaneType type;
	double weight;
	double range;
	LocalDate firstFlight;


	public Airplane(String name, AirplaneType type, double weight, double range, LocalDate firstFlight)
	{
		this.name = name;
		this.type = type;
		this.weight = weight;
		this.range = range;
		this.firstFlight = firstFlight;
	}


	public final String toString()
	{
		return name;
	}
}
