/*
 * Builds the offerings table: twelve columns in a fixed order, with one group header over the low
 * and high price columns. Unlike the economic events view, it declares no createRow of its own.
 */
package feature.calendars.ui;

import feature.calendars.columns.CompanyNameColumn;
import feature.calendars.columns.EventStartDateTimeColumn;
import feature.calendars.columns.IpoDescriptionColumn;
import feature.calendars.columns.IpoExchangeColumn;
import feature.calendars.columns.IpoFilingDateColumn;
import feature.calendars.columns.IpoHighColumn;
import feature.calendars.columns.IpoLowColumn;
import feature.calendars.columns.IpoSharesColumn;
import feature.calendars.columns.IpoSizeColumn;
import feature.calendars.columns.IpoUnderwriterColumn;
import feature.calendars.columns.SpoDescriptionColumn;
import feature.calendars.columns.UnderlyingColumn;
import feature.calendars.content.CalendarType;

import jtable.basic.ColumnList;

import trader.common.tag.HeaderTags;

/**
 * The offerings view (initial and secondary offerings): company, symbol, date, exchange, shares,
 * the expected price range, size, lead underwriter, filing, and the business or offering
 * description.
 */
public class YearCalendarView extends TableCalendarView {
	public YearCalendarView() {
		// Indices 5 and 6 are IpoLowColumn and IpoHighColumn in columns(); a column inserted or
		// moved before them puts the header over the wrong pair.
		super(CalendarType.OFFERINGS, columns(),
				new ColumnSubsetHeader[] { new ColumnSubsetHeader(HeaderTags.EXPECTED_HIGH, new Integer[] { 5, 6 }) },
				null);
	}

	private static ColumnList columns() {
		ColumnList list = new ColumnList();
		list.add(new CompanyNameColumn());
		list.add(new UnderlyingColumn());
		list.add(new EventStartDateTimeColumn(true));
		list.add(new IpoExchangeColumn(50));
		list.add(new IpoSharesColumn(60));
		list.add(new IpoLowColumn(40));
		list.add(new IpoHighColumn(40));
		list.add(new IpoSizeColumn(60));
		list.add(new IpoUnderwriterColumn(80));
		list.add(new IpoFilingDateColumn(70));
		list.add(new IpoDescriptionColumn(100));
		// Both description columns are always added; this list has no switch by offering type.
		list.add(new SpoDescriptionColumn(100));
		return list;
	}
}
