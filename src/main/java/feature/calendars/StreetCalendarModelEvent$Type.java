package feature.calendars;

/**
 * The kinds of calendar model events: the navigation context changed (another calendar), the
 * entries of the loaded content arrived, the entries of the period changed, or loading failed (the
 * event's value is the error text).
 */
public enum StreetCalendarModelEvent$Type {
    CALENDAR_CHANGE,
    ENTRY_CHANGE,
    PERIOD_CHANGE,
    ERROR_CHANGE
}
