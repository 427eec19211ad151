/*
 * Defines the read-only view of one event-log entry: a millisecond timestamp, a one-letter type
 * code from the constants below, a description and the raw event object.
 */
package cz.zcu.kiv.guica.eventlog.provider;

public interface IEventLogItem {
	//type constants
	public static final String TYPE_FRAMEWORK = "F";
	public static final String TYPE_BUNDLE = "B";
	public static final String TYPE_SERVICE = "S";
	public static final String TYPE_CONFIGURATION = "C";
	public static final String TYPE_WIREADMIN = "W";
	
	public long getTime();
	public String getType();
	public String getDescription();
	public Object getData();
}
