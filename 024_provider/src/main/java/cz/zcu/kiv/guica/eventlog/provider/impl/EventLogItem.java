package cz.zcu.kiv.guica.eventlog.provider.impl;

import cz.zcu.kiv.guica.eventlog.provider.IEventLogItem;

/**
 * One item of the event log: type (one of the TYPE_ constants), description and the original event.
 *
 */
public class EventLogItem implements IEventLogItem {

	private long time;
	private final String type;
	private final String description;
	private final Object data;

	public EventLogItem(String type, String description, Object data) {
		this.type = type;
		this.description = description;
		this.data = data;
	}

	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public long getTime() {
		return time;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public Object getData() {
		return data;
	}

	@Override
	public String toString() {
		return "[" + type + "@" + time + "] " + description;
	}
}
