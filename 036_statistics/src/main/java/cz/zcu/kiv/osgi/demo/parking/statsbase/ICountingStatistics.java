package cz.zcu.kiv.osgi.demo.parking.statsbase;

/**
 * Base of the statistics that count something.
 */
public interface ICountingStatistics {
}
