package feature.calendars;

/**
 * StreetCalendarTab Update Runnable
 */
class ViewUpdateTask implements Runnable {
    /**
     * Create task
     * @param panel - calendar tab
     */
    ViewUpdateTask(StreetCalendarTab panel) {
        this.view = panel;
    }

    /**
     * Defers the tab refresh to when the task runs.
     */
    public void run() {
        StreetCalendarTab.refreshView(view);
    }
    final StreetCalendarTab view;
}
