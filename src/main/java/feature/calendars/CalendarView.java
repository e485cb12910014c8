package feature.calendars;

import feature.calendars.ui.CalendarCardPanel;

/**
 * The view side of a calendar controller: the card panel of its tab, which shows the calendar of
 * the model's navigation context.
 */
public class CalendarView {
    private final StreetCalendarController controller;

    CalendarView(StreetCalendarController controller) {
        this.controller = controller;
    }

    public CalendarCardPanel getCardPanel() {
        return controller.getPanel().getView();
    }
}
