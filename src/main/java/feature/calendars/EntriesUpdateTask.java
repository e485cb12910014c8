/*
 * Deferred step that hands a loaded entry list to the model. The model stores it and fires
 * ENTRY_CHANGE only if its loaded content still fits the navigation context.
 */
package feature.calendars;

import feature.calendars.content.CalendarEventList;

class EntriesUpdateTask implements Runnable {
    final CalendarEventList entries;
    final ContentUpdateListener listener;

    EntriesUpdateTask(ContentUpdateListener listener, CalendarEventList entries) {
        this.listener = listener;
        this.entries = entries;
    }

    public void run() {
        CalendarModel.applyEntriesFor(
            listener.model, entries);
    }
}
