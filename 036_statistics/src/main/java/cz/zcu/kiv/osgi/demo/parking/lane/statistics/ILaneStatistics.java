package cz.zcu.kiv.osgi.demo.parking.lane.statistics;

import cz.zcu.kiv.osgi.demo.parking.statsbase.ICountingStatistics;

/**
 * Statistics about a vehicle lane
 */
public interface ILaneStatistics extends ICountingStatistics {
    /**
     * @return number of vehicles passed through the lane
     */
    int getCountVehiclesPassed();

    /**
     * Returns number of vehicles within last specified interval
     * 
     * @param seconds how many seconds we should look back (e.g., 60 for one minute)
     * @return number of vehicles detected within the time interval
     */
    int getVehiclesPerInterval(int seconds);
}
