/*
 * Right-aligned column with the row's unit text, shown only when at least one of the given
 * unit-using columns has non-empty text for the same row.
 */
package feature.calendars.columns;

import feature.calendars.ui.CalendarRow;

import javax.swing.JLabel;

import jtable.basic.ColumnList;
import jtable.basic.IColumn;

import jutils.StringUtils;

import trader.common.tag.HeaderTags;

public class UnitColumn extends AbstractCalendarColumn
{
	/**
	 * Every entry must be an AbstractCalendarColumn, because hasAnyValue casts each one to call
	 * formatValue.
	 */
	private final ColumnList m_unitUsingColumns;

	public UnitColumn(ColumnList unitUsingColumns) {
		super(40, true, JLabel.RIGHT);
		m_unitUsingColumns = unitUsingColumns;
	}

	@Override
	public String formatValue(CalendarRow row)
	{
		return row != null && hasAnyValue(row) ? row.getText() : null;
	}

	private boolean hasAnyValue(CalendarRow row) {
		// The loop stops at the first non-empty value. An empty list means the unit is never
		// shown.
		for (IColumn unitUsingColumn : (Iterable<? extends IColumn>) m_unitUsingColumns) {
			if(StringUtils.isNotEmpty(((AbstractCalendarColumn)unitUsingColumn).formatValue(row))) return true;
		}
		return false;
	}
	
	@Override
	public String getHeaderText() {
		return HeaderTags.UNIT.getText();
	}

}
