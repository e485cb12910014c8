package feature.calendars;

/**
 * StreetCalendarTab Show Runnable
 */
class ViewShowTask implements Runnable {
    /**
     * Create
     * @param panel - view panel
     */
    ViewShowTask(StreetCalendarTab panel) {
        this.view = panel;
    }

    /**
     * Marks the controller active when run.
     */
    public void run() {
        StreetCalendarTab.controllerOf(view).setActive(true);
    }

    final StreetCalendarTab view;
}
