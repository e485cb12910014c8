/*
 * Dividend column showing the description of the event, or of the info when there is no event. Its
 * tooltip repeats the cell text.
 */
package feature.calendars.columns;

import feature.calendars.content.data.DividendEvent;
import feature.calendars.content.data.DividendInfo;
import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.CalendarTable2;

import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

import jtable.basic.TableContext;

public class DividendDescriptionColumn extends AbstractDividendsColumn {

    @Override
    public int getMaxWidth() {
        // Reports 80 whatever maxWidth the constructor was given.
        return 80;
    }

    public DividendDescriptionColumn(int maxWidth) {
        super(maxWidth, false, SwingConstants.LEFT);
    }

    public String getTooltipText(CalendarTable2 table, CalendarRow row, MouseEvent e) {
        return formatValue(row);
    }

    @Override
    public String formatDividend(DividendEvent event, DividendInfo info) {
        // A leading space precedes the description, and the tooltip shows it too because it reuses
        // formatValue.
        return (event != null) ? new StringBuilder().append(" ").append(event.getDescription()).toString() : (info != null) ? new StringBuilder().append(" ").append(info.getDescription()).toString() : null;
    }

    @Override
    public String getCellTooltip(TableContext table, Object row, MouseEvent e) {
        return getTooltipText((CalendarTable2) table, (CalendarRow) row, e);
    }
}
