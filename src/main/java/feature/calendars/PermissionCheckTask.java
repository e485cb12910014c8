package feature.calendars;

/**
 * Runs on the event thread after the content was reloaded: when the model's content still matches
 * its navigation context the views show it again; otherwise loadContent has asked for it anew.
 */
class PermissionCheckTask implements Runnable {
    final ContentUpdateListener listener;

    PermissionCheckTask(ContentUpdateListener listener) {
        this.listener = listener;
    }

    public void run() {
        CalendarModel model = listener.model;
        if (model.loadContent(model.getNavContext()) != null)
            model.fireEvent(StreetCalendarModelEvent$Type.ENTRY_CHANGE);
    }
}
