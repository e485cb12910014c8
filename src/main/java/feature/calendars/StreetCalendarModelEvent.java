package feature.calendars;

import java.util.EventObject;

/**
 * Event describing events in a StreetCalendarModel.
 * In addition to the source, it has an event type
 * and an event value.
 */
@SuppressWarnings("serial")
public class StreetCalendarModelEvent extends EventObject {
	private final StreetCalendarModelEvent$Type type;
	private final String value;
	
	public StreetCalendarModelEvent$Type getType() {
		return type;
	}
	public String getValue() {
		return value;
	}

	/**
	 * Package-private, so only classes in this package can create these events.
	 */
	StreetCalendarModelEvent(CalendarModel source, StreetCalendarModelEvent$Type type, String value) {
		super(source);
		this.type = type;
		this.value = value;
	}
}
