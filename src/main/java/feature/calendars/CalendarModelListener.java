package feature.calendars;

/**
 * Calendar Model Observer Interface
 */
public interface CalendarModelListener {
    /**
     * Called for every model event from dispatchEvent, on whichever thread fired it.
     */
    void onModelChanged(StreetCalendarModelEvent e);
}
