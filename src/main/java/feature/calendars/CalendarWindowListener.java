/*
 * Passes window minimize and restore on to the tab's frame data through onMinimized and
 * onRestored. The CalendarModel methods of those names detach and reattach its content listener.
 */
package feature.calendars;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CalendarWindowListener extends WindowAdapter {
    final StreetCalendarTab view;

    CalendarWindowListener(StreetCalendarTab view) {
        this.view = view;
    }

    @Override
    public void windowIconified(WindowEvent e) {
        view.getFrameData().onMinimized();
    }

    @Override
    public void windowDeiconified(WindowEvent e) {
        view.getFrameData().onRestored();
    }
}
