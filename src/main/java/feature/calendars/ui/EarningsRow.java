package feature.calendars.ui;

import feature.calendars.content.CalendarSource;
import feature.calendars.content.data.CalendarDate;
import feature.calendars.content.data.CallData;
import feature.calendars.content.data.DateTimeType;
import feature.calendars.content.data.EarningsRecord;
import feature.calendars.content.data.GuidanceItem;
import feature.calendars.content.data.GuidanceList;
import feature.calendars.content.data.ItemType;
import feature.calendars.content.data.Measure;
import feature.calendars.content.data.MetricType;
import feature.calendars.content.data.ReportPeriod;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import jutils.ChangeTracker;

/**
 * A row of a company's earnings: its reported measures, the estimate and the earlier results from
 * its earnings records, and its guidance, all for the fiscal period of its call.
 */
public class EarningsRow extends CalendarRow implements EntryRow {
	private final CalendarSource source;

	public EarningsRow(CalendarSource entry, CalendarTable2 table) {
		super(entry, table);
		source = entry;
	}

	public List getRevenueMeasures() { return CalendarFormatter.findEntriesByType(source, MetricType.REVENUE); }

	public List getEpsMeasures() { return CalendarFormatter.findEntriesByType(source, MetricType.EPS); }

	public List getOtherMeasures() { return CalendarFormatter.findEntriesByType(source, MetricType.OTHER); }

	public List getRevenueGuidance() { return CalendarFormatter.findItemsByType(source, ItemType.REVENUE); }

	public List getEpsGuidance() { return CalendarFormatter.findItemsByType(source, ItemType.EPS); }

	/** The reported earnings per share: the first EPS measure's amount. */
	public double getActualEps() {
		List eps = getEpsMeasures();
		if (eps == null || ((Measure) eps.get(0)).getValue() == null) {
			return Double.MAX_VALUE;
		}
		return ((Measure) eps.get(0)).getValue().getAmount();
	}

	private double figureOf(EarningsRecord record) {
		return record == null || record.getFigure() == null ? Double.MAX_VALUE : record.getFigure().getValue();
	}

	/** The consensus estimate of the period's earnings per share. */
	public double getEpsEstimate() {
		return figureOf(CalendarFormatter.findEarnings(source, ReportPeriod.ESTIMATE, new ChangeTracker()));
	}

	/** The period's reported earnings record, else its estimate; null without either. */
	public EarningsRecord getLatestEarnings() {
		EarningsRecord actual = CalendarFormatter.findEarnings(source, ReportPeriod.ACTUAL, new ChangeTracker());
		return actual != null ? actual : CalendarFormatter.findEarnings(source, ReportPeriod.ESTIMATE, new ChangeTracker());
	}

	/** The reported earnings per share against the period before. */
	public double getEpsChange() {
		EarningsRecord latest = CalendarFormatter.findEarnings(source, ReportPeriod.ACTUAL, new ChangeTracker());
		double previous = figureOf(CalendarFormatter.findPreviousEarnings(source, latest));
		double actual = getActualEps() != Double.MAX_VALUE ? getActualEps() : figureOf(latest);
		return actual != Double.MAX_VALUE && previous != Double.MAX_VALUE ? actual - previous : Double.MAX_VALUE;
	}

	/** The fiscal period of the call, as "Q3'25"; null without call data. */
	public String getPeriodText() {
		CallData data = getEntryData();
		return data == null ? null : CalendarFormatter.formatYearLabel(data.getYear(), data.getFiscalPeriod());
	}

	/** Whether the fiscal year of the call is not the calendar year it reports in. */
	public boolean hasPeriodTooltip() {
		CallData data = getEntryData();
		Date date = getEntryDate();
		if (data == null || data.getFiscalPeriod() == null || data.getYear() <= 1970 || date == null) {
			return false;
		}
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		return c.get(Calendar.YEAR) != data.getYear() && c.get(Calendar.YEAR) != data.getYear() + 1;
	}

	/** The company's guidance; null without any. */
	public List<GuidanceItem> getGuidanceItems() {
		GuidanceList list = getDescriptor();
		return list == null || list.isEmpty() ? null : list;
	}

	/** The guidance for the call's period (revenue, else earnings per share); null without any. */
	public List getGuidanceDetails() {
		List revenue = getRevenueGuidance();
		return revenue != null ? revenue : getEpsGuidance();
	}

	public String getSymbol() { return getSubtitle(); }

	public Date getEntryDate() {
		CallData data = getEntryData();
		CalendarDate date = data == null ? null : data.getCalendarDate();
		return date == null ? null : date.getDate();
	}

	public DateTimeType getEntryDateType() {
		CallData data = getEntryData();
		CalendarDate date = data == null ? null : data.getCalendarDate();
		return date == null ? DateTimeType.DNS : date.getType();
	}
}
