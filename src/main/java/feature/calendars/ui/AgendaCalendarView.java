package feature.calendars.ui;

import feature.calendars.columns.CallInfoColumn;
import feature.calendars.columns.CompanyNameColumn;
import feature.calendars.columns.EventNameColumn;
import feature.calendars.columns.EventStartDateTimeColumn;
import feature.calendars.columns.SponsorColumn;
import feature.calendars.columns.UnderlyingColumn;
import feature.calendars.content.CalendarType;

import javax.swing.SwingConstants;

import jtable.basic.ColumnList;

/**
 * The corporate events view (conference calls, webcasts, meetings): company, symbol, start, the
 * event, its sponsor and its participants and links, in order of time.
 */
public class AgendaCalendarView extends TableCalendarView {
	public AgendaCalendarView() {
		super(CalendarType.EVENTS, columns(), null, null);
	}

	private static ColumnList columns() {
		ColumnList list = new ColumnList();
		list.add(new CompanyNameColumn());
		list.add(new UnderlyingColumn());
		list.add(new EventStartDateTimeColumn());
		list.add(new EventNameColumn(100));
		list.add(new SponsorColumn(80));
		list.add(new CallInfoColumn(100, SwingConstants.LEFT));
		return list;
	}
}
