/*
 * Holds one timestamped position as a two-element array, with latitude at index 0 and longitude at
 * index 1, read back by the getters.
 */
package cz.zcu.kiv.aswi.svk.lokatory.nmealocator;

public class GeoPoint {
	private long timeStamp;
	
	double [] location;
	
	public GeoPoint(long timeStamp, double latitude, double longitude) {
		this.timeStamp = timeStamp;
		this.location = new double [] {latitude, longitude};
	}
	
	public GeoPoint(long timeStamp, double [] location) {
		this.timeStamp = timeStamp;
		// Keeps the caller's array itself, so later changes to it show through every getter.
		this.location = location;
	}
	
	public long getTimeStamp() {
		return timeStamp;
	}
	
	public double [] getLocation() {
		return location;
	}

	public double getLatitude() {
		return location[0];
	}
	
	public double getLongitude() {
		return location[1];
	}
}
