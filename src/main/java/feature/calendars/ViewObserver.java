/*
 * Observer that asks its StreetCalendarTab to handle an update on any notification, ignoring the
 * observable and the data passed.
 */
package feature.calendars;

import java.util.Observable;
import java.util.Observer;

/**
 * Model observer
 */
class ViewObserver implements Observer {
    /**
     * Constructor
     * @param view - StreetCalendarTab instance
     */
    ViewObserver(StreetCalendarTab view) {
        this.view = view;
    }

    public void update(Observable obj, Object data) {
        StreetCalendarTab.handleUpdate(view);
    }

    final StreetCalendarTab view;
}
