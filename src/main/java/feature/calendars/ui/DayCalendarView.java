package feature.calendars.ui;

import feature.calendars.columns.CallInfoColumn;
import feature.calendars.columns.CompanyNameColumn;
import feature.calendars.columns.EarningsActualColumn;
import feature.calendars.columns.EarningsEpsChangeColumn;
import feature.calendars.columns.EarningsEpsEstimateColumn;
import feature.calendars.columns.EarningsGuideColumn;
import feature.calendars.columns.EarningsPeriodColumn;
import feature.calendars.columns.EventStartDateTimeColumn;
import feature.calendars.columns.UnderlyingColumn;
import feature.calendars.content.CalendarSource;
import feature.calendars.content.CalendarType;
import feature.calendars.content.data.MetricType;

import java.util.Comparator;

import javax.swing.SwingConstants;

import jcolumn.sort.Sorter;

import jtable.basic.ColumnList;

import trader.common.tag.HeaderTags;
import trader.common.tag.Tag;

/**
 * The corporate earnings view: company, symbol, fiscal period, report date and time, reported
 * and estimated earnings per share with their change, revenue, guidance and the call. Unconfirmed
 * reports come first; confirmed ones follow by time of day (before the open, after the close,
 * others).
 */
public class DayCalendarView extends TableCalendarView {
	/** The order of the times of day: before the open, after the close, the others. */
	static final Comparator typeComparator = new DateTimeTypeComparator();

	private static final DateTagColumn MARKER = new DateTagColumn(new Tag("CONFIRMED_REPORTS"), null, null);

	public DayCalendarView() {
		super(CalendarType.EARNINGS, columns(),
				new ColumnSubsetHeader[] {
					new ColumnSubsetHeader(HeaderTags.EPS_HEADER, new Integer[] { 4, 5, 6 }),
					new ColumnSubsetHeader(HeaderTags.REVENUE_HEADER, new Integer[] { 7, 8 }) },
				new Sorter(new RowComparator()));
	}

	private static ColumnList columns() {
		ColumnList list = new ColumnList();
		list.add(new CompanyNameColumn());
		list.add(new UnderlyingColumn());
		list.add(new EarningsPeriodColumn(45));
		list.add(new EventStartDateTimeColumn(true));
		list.add(new EarningsActualColumn(MetricType.EPS, 45, SwingConstants.RIGHT));
		list.add(new EarningsEpsEstimateColumn(45, SwingConstants.RIGHT));
		list.add(new EarningsEpsChangeColumn(45, SwingConstants.RIGHT));
		list.add(new EarningsActualColumn(MetricType.REVENUE, 60, SwingConstants.RIGHT));
		list.add(new EarningsGuideColumn(60, SwingConstants.RIGHT));
		list.add(new CallInfoColumn(100, SwingConstants.LEFT));
		return list;
	}

	@Override
	protected CalendarRow createRow(CalendarSource source) {
		return new EarningsRow(source, getRowModel());
	}

	/** Whether the row is a time-of-day title (or the marker between unconfirmed and confirmed reports). */
	static boolean isDateTag(CalendarRow row) {
		return row instanceof DateTagColumn;
	}

	/** The row between the unconfirmed reports and the confirmed ones. */
	static DateTagColumn markerRow() {
		return MARKER;
	}
}
