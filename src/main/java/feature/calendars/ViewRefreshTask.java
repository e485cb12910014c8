/*
 * Runnable that updates the tab's view only if an update is pending, then clears the flag.
 * Repeated runs after one update therefore do nothing.
 */
package feature.calendars;

/**
 * StreetCalendarTab view refreshing Task
 */
class ViewRefreshTask implements Runnable {
    /**
     * Constructor
     * @param view - StreetCalendarTab
     */
    ViewRefreshTask(StreetCalendarTab view) {
        this.view = view;
    }

    public void run() {
        boolean invalid = StreetCalendarTab.isUpdatePending(view);
        if (invalid) {
            StreetCalendarTab.updateView(view);
            StreetCalendarTab.setUpdatePending(view, false);
        }
    }
    final StreetCalendarTab view;
}
