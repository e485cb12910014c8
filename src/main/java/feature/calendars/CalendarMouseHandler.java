/*
 * Turns left clicks on the calendar card view into hotkey events. The constructor registers a
 * TableMouseAdapter on the view, and its clicks come back through handleMouseClick. Each click is
 * mapped to the column under the pointer and fired through the inherited mediator. destroy removes
 * that same adapter, so it must be called once the view is discarded.
 */
package feature.calendars;

import feature.calendars.ui.CalendarCardPanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import jcolumn.Column;

import pelbetec.HotkeyMediator;
import pelbetec.HotkeyMgr;
import pelbetec.HotkeyMouseEvent;

import twslaunch.trader.common.Destroyable;

/**
 * Mouse handler for calendar
 */
public class CalendarMouseHandler extends HotkeyMediator implements Destroyable {
    private final CalendarCardPanel view;
    private final MouseAdapter mouseListener;

    public CalendarMouseHandler(HotkeyMgr hotkeyMgr, CalendarCardPanel view) {
        super(hotkeyMgr);

        mouseListener =
             new TableMouseAdapter(this);
        this.view = view;
        this.view.addMouseAdapter(
            mouseListener);
    }

    public void destroy() {
        view.removeMouseAdapter(
            mouseListener);
    }

    private HotkeyMouseEvent findHotkeyEvent(MouseEvent mouseEvent) {
        Column column = view.columnAt(
                mouseEvent);
        // A click outside any column yields no event, so nothing is fired.
        return (column == null) ?
                null : new HotkeyMouseEvent(mouseEvent, column.getId());
    }

    private void handleLeftClick(MouseEvent mouseEvent) {
        if (!SwingUtilities.isLeftMouseButton(mouseEvent))
            return;

        HotkeyMouseEvent hotkeyEvent = findHotkeyEvent(mouseEvent);
        if (hotkeyEvent == null)
            return; // nothing

        fire(hotkeyEvent);
    }

    /**
     * Static bridge that lets the package-level adapter reach the private click handler.
     */
    static void handleMouseClick(CalendarMouseHandler that, MouseEvent mouseEvent) {
        that.handleLeftClick(mouseEvent);
    }
}
