/*
 * Builds the economic events table: a fixed column list, one group header over the four value
 * columns, and rows made as EconomicsRow objects over the view's row model. The superclass gets
 * the calendar type, the columns, the group headers and a null last argument.
 */
package feature.calendars.ui;

import feature.calendars.columns.EconomicsActualColumn;
import feature.calendars.columns.EconomicsChangeColumn;
import feature.calendars.columns.EconomicsDateColumn;
import feature.calendars.columns.EconomicsEstimateColumn;
import feature.calendars.columns.EconomicsNameColumn;
import feature.calendars.columns.EconomicsPeriodColumn;
import feature.calendars.columns.EconomicsPriorChangeColumn;
import feature.calendars.columns.EconomicsPriorColumn;
import feature.calendars.columns.EconomicsRestatedColumn;
import feature.calendars.columns.UnitColumn;
import feature.calendars.content.CalendarSource;
import feature.calendars.content.CalendarType;

import jtable.basic.ColumnList;

import trader.common.tag.HeaderTags;

/**
 * The economic events view: time, event, period, actual, consensus, prior and revised values, the
 * changes and the unit, in order of time.
 */
public class WeekCalendarView extends TableCalendarView {
	public WeekCalendarView() {
		// The indices count from 0 in the list from columns(), so 3 to 6 are actual, estimate,
		// prior and restated; a column inserted before them moves this header.
		super(CalendarType.ECONOMIC_EVENTS, columns(),
				new ColumnSubsetHeader[] { new ColumnSubsetHeader(HeaderTags.VALUE_HEADER, new Integer[] { 3, 4, 5, 6 }) },
				null);
	}

	private static ColumnList columns() {
		ColumnList list = new ColumnList();
		list.add(new EconomicsDateColumn());
		list.add(new EconomicsNameColumn(150));
		list.add(new EconomicsPeriodColumn());
		ColumnList values = new ColumnList();
		values.add(new EconomicsActualColumn(50));
		values.add(new EconomicsEstimateColumn(50));
		values.add(new EconomicsPriorColumn(50));
		values.add(new EconomicsRestatedColumn(50));
		// The value columns sit in their own list so that the unit column is given the same
		// instances after they join the main list.
		list.addAll(values);
		list.add(new EconomicsChangeColumn(45));
		list.add(new EconomicsPriorChangeColumn(45));
		list.add(new UnitColumn(values));
		return list;
	}

	@Override
	protected CalendarRow createRow(CalendarSource source) {
		return new EconomicsRow(source, getRowModel());
	}
}
