/*
 * Passes each mouse click on the calendar view to its handler, which acts only on left clicks that
 * land on a column.
 */
package feature.calendars;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse adapter for calendar table view
 */
class TableMouseAdapter extends MouseAdapter {
    TableMouseAdapter(CalendarMouseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        CalendarMouseHandler.handleMouseClick(handler, e);
    }

    final CalendarMouseHandler handler;
}
