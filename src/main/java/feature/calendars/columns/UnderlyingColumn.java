/*
 * Left-aligned column with blank width 40 that shows the row's subtitle, or null for a null row.
 */
package feature.calendars.columns;

import feature.calendars.ui.CalendarRow;

import javax.swing.JLabel;

public class UnderlyingColumn extends AbstractCalendarColumn
{
	public UnderlyingColumn() {
		super(40, false, JLabel.LEFT);
	}

	@Override
	public String formatValue(CalendarRow row)
	{
		return row != null ? row.getSubtitle() : null;
	}
	
}
