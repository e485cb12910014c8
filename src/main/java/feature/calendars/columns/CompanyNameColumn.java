/*
 * Column showing the row key as left-aligned text through the inherited fallback renderer, with a
 * tooltip repeating the same text.
 */
package feature.calendars.columns;

import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.CalendarTable2;

import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jtable.basic.TableContext;

public class CompanyNameColumn extends AbstractCalendarColumn {

    public CompanyNameColumn() {
        super(75, false, SwingConstants.LEFT);
    }

    /**
     * Reports 75 regardless of what the superclass stores, the same value the constructor passes.
     */
    @Override
    public int getMaxWidth() {
        return 75;
    }

    @Override
    public TableCellRenderer getRenderer(CalendarTable2 table) {
        return fallbackRenderer;
    }

    public String getTooltipText(CalendarTable2 table, CalendarRow row, MouseEvent event) {
        return formatValue(row);
    }

    @Override
    public String formatValue(CalendarRow row) {
        // The row must be non-null; its key is shown unchanged.
        return row.getKey();
    }

    @Override
    public TableCellRenderer getTableCellRenderer(TableContext table) {
        return getRenderer((CalendarTable2) table);
    }

    @Override
    public String getCellTooltip(TableContext table, Object row, MouseEvent e) {
        return getTooltipText((CalendarTable2) table, (CalendarRow) row, e);
    }
}
