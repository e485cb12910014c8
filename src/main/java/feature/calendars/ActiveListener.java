package feature.calendars;

/**
 * Runs on the event thread when the content could not be loaded: the views show the error text.
 */
class ActiveListener implements Runnable {
    final ContentLoadCallback callback;
    final String error;

    ActiveListener(ContentLoadCallback callback, String error) {
        this.callback = callback;
        this.error = error;
    }

    public void run() {
        callback.model.fireEventMessage(StreetCalendarModelEvent$Type.ERROR_CHANGE, error);
    }
}
