/*
 * Replays one NMEA log file as a live position feed on its own thread. The constructor opens the
 * file named by the "file" parameter and reads optional "begin" and "end" bounds. run() then reads
 * $GPRMC sentences in order, drops those before the start bound and stops at the first one past
 * the end bound. For each kept record it writes a point into its own slot of the shared list and
 * waits for the real time gap between records. When the file ends or the thread is interrupted,
 * the slot is reset to null.
 */
package cz.zcu.kiv.aswi.svk.lokatory.nmealocator;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Loader extends Thread {
	private List<GeoPoint> locations;
	private int id;
	private DateFormat dateFormatParameters = new SimpleDateFormat("EEE, d. MMM yyyy HH:mm:ss"); //$NON-NLS-1$
	private DateFormat dateFormatNMEALong = new SimpleDateFormat("ddMMyyHHmmss.SSS"); //$NON-NLS-1$
	private DateFormat dateFormatNMEAShort = new SimpleDateFormat("ddMMyyHHmmss"); //$NON-NLS-1$
	private BufferedReader input;
	
	/**
	 * Defaults of 0 and Long.MAX_VALUE mean no lower and no upper limit.
	 */
	private long dateBegin, dateEnd;

	public Loader(List<GeoPoint> locations, Map<String, Object> map, int id) {
		this.dateBegin = 0;
		this.dateEnd = Long.MAX_VALUE;
		this.locations = locations;
		this.id = id;
		
		try {
			this.input = new BufferedReader(new FileReader(map.get("file").toString()));  //$NON-NLS-1$
		} catch (Exception e) {
			throw new IllegalArgumentException("Error with opening file.", e); //$NON-NLS-1$
		}
		
		Locale.setDefault(Locale.US);
		
		// a missing or unparsable bound keeps the default (no limit)
		try {
			this.dateBegin = dateFormatParameters.parse(map.get("begin").toString()).getTime(); //$NON-NLS-1$
		} catch (Exception e) {}
		
		try {
			this.dateEnd = dateFormatParameters.parse(map.get("end").toString()).getTime(); //$NON-NLS-1$
		} catch (Exception e) {}
	}

	public void run() {
		String line;
		long timeStamp, lastSavedTimeStamp = 0;
		double latitude, longitude;
	
		try {
			while ((line = input.readLine()) != null) {

				if (line.startsWith("$GPRMC")) { //$NON-NLS-1$
					String[] fields = line.split(","); //$NON-NLS-1$
					
					// Field 9 holds the date (ddMMyy) and field 1 holds the time, so joining them
					// gives a string such as "ddMMyyHHmmss.SSS" for the formats above.
					timeStamp = parseTimeStamp(fields[9] + fields[1]);
					
					if (timeStamp < dateBegin) {
						continue;
					}
					
					// The log is read as chronological, so the first record past the end bound
					// ends the whole replay.
					if (timeStamp > dateEnd) {
						break;
					}
					
					// Records without a position are skipped, but they still pass the time-bound
					// checks above.
					if (fields[3].length() == 0 || fields[4].length() == 0
							|| fields[5].length() == 0 || fields[6].length() == 0) {
						continue;
					}
					
					latitude = parseLocation(fields[3], fields[4].charAt(0));
					longitude = parseLocation(fields[5], fields[6].charAt(0));
					
					// Records less than one second after the last saved one are not stored.
					if (timeStamp - lastSavedTimeStamp >= 1000) {
						if (lastSavedTimeStamp == 0) {
							// For the first stored record, this makes the wait exactly 1000 ms
							// instead of the gap since zero.
							lastSavedTimeStamp = timeStamp - 1000;
						}
						
						// replay in real time: wait for the gap between records
						saveLocation(timeStamp, latitude, longitude, timeStamp - lastSavedTimeStamp);
						
						lastSavedTimeStamp = locations.get(id).getTimeStamp();
					}
					
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			// interrupted by deleteObject
		}

		// Clearing the slot makes callers see the object as unavailable after the replay ends.
		locations.set(id, null);
		
	}

	/** Converts an NMEA (d)ddmm.mmmm value to signed decimal degrees. */
	private double parseLocation(String str, char direction) {
		double tmp = Double.parseDouble(str);
		int degrees = (int) (tmp / 100);
		double minutes = tmp - degrees * 100;

		if (Character.toUpperCase(direction) == 'S' || Character.toUpperCase(direction) == 'W') {
			return -(degrees + minutes / 60);
		}

		return degrees + minutes / 60;
	}

	/**
	 * Tries the form with milliseconds first, then the form without; returns 0 if both fail.
	 */
	private long parseTimeStamp(String str) {
		try {
			return dateFormatNMEALong.parse(str).getTime();
		} catch (ParseException e) {
			try {
				return dateFormatNMEAShort.parse(str).getTime();
			} catch (ParseException e1) {
				return 0;
			}
		}
	}

	/**
	 * wait() needs this object's monitor. An interrupt ends the wait early with
	 * InterruptedException.
	 */
	private synchronized void saveLocation(long timeStamp, double latitude, double longitude, long delay) throws InterruptedException {
		this.locations.set(this.id, new GeoPoint(timeStamp, latitude, longitude));
		this.wait(delay);
	}
}
