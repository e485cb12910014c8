/*
 * Column with the entry's start date and time, formatted against the owning table's period and
 * drawn by the plain fallback renderer. The date-only mode changes the row's date-time type before
 * formatting.
 */
package feature.calendars.columns;

import feature.calendars.content.data.DateTimeType;
import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.CalendarTable2;

import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

public class EventStartDateTimeColumn extends AbstractEventColumn
{
	private final boolean m_dateOnly;

	public EventStartDateTimeColumn(boolean dateOnly) {
		super(40, false, JLabel.LEFT);
		m_dateOnly = dateOnly;
	}

	public EventStartDateTimeColumn() {
		this(false);
	}

	@Override
	public String getEventText(CalendarRow row) {
		// In date-only mode, any type other than DNS becomes TNS and DNS is kept. Otherwise the
		// row's own type is used.
		DateTimeType dtType = !m_dateOnly ? row.getDateTimeType() : (row.getDateTimeType() != DateTimeType.DNS ? DateTimeType.TNS : row.getDateTimeType());
		StringBuilder txt = new StringBuilder();
		// A row without a table passes a null period, and a trailing space is always appended to
		// the result.
		txt.append(formatDateTime(row.getTable() == null ? null : row.getTable().getPeriod(), row.getDate(), dtType, false)).append(" ");
		return txt.toString();
	}

	@Override
	public TableCellRenderer getRenderer(CalendarTable2 eventsTable) {
		return fallbackRenderer;
	}
}
