package feature.calendars.ui;

import feature.calendars.content.CalendarSource;
import feature.calendars.content.data.DateTimeType;
import feature.calendars.content.data.EconomicEvent;
import feature.calendars.content.data.EconomicIndicator;
import feature.calendars.content.data.EventTime;
import feature.calendars.content.data.XmlParser2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jutils.StringUtils;

/**
 * A row of an economic event: its values come from the newest of the event's estimates that has
 * each (CalendarUtils.analyzeEntries), else from its indicator. Missing values are
 * Double.MAX_VALUE.
 */
public class EconomicsRow extends CalendarRow implements EntryRow {
	private final HashMap values;

	public EconomicsRow(CalendarSource entry, CalendarTable2 table) {
		super(entry, table);
		List estimates = entry.getItems() == null ? new ArrayList() : new ArrayList(entry.getItems());
		CalendarUtils.sortEntries(estimates);
		values = CalendarUtils.analyzeEntries(estimates);
	}

	private double value(BinaryElementTags tag) {
		Object v = values.get(tag);
		return v instanceof Double ? ((Double) v).doubleValue() : Double.MAX_VALUE;
	}

	private double value(BinaryElementTags tag, double fallback) {
		return values.containsKey(tag) ? value(tag) : fallback;
	}

	private EconomicIndicator getIndicator() {
		EconomicEvent event = getEvent();
		return event == null ? null : event.getIndicator();
	}

	public double getActual() {
		EconomicIndicator indicator = getIndicator();
		return value(BinaryElementTags.ACTUAL, indicator == null ? Double.MAX_VALUE : indicator.getActualValue());
	}

	public double getActualHigh() { return value(BinaryElementTags.HIGH); }

	public double getActualLow() { return value(BinaryElementTags.LOW); }

	public double getEstimate() {
		EconomicIndicator indicator = getIndicator();
		return value(BinaryElementTags.ESTIMATED, indicator == null ? Double.MAX_VALUE : indicator.getExpectedValue());
	}

	public double getEstimateHigh() { return value(BinaryElementTags.ESTIMATED_HIGH); }

	public double getEstimateLow() { return value(BinaryElementTags.ESTIMATED_LOW); }

	/** The prior period's value. */
	public double getPriorPercent() {
		EconomicIndicator indicator = getIndicator();
		return value(BinaryElementTags.PREVIOUS, indicator == null ? Double.MAX_VALUE : indicator.getPriorValue());
	}

	public double getPriorHigh() { return value(BinaryElementTags.PREVIOUS_HIGH); }

	public double getPriorLow() { return value(BinaryElementTags.PREVIOUS_LOW); }

	/** The prior period's value as revised. */
	public double getRestatedPercent() { return value(BinaryElementTags.RESTATED); }

	public double getRestatedHigh() { return value(BinaryElementTags.RESTATED_HIGH); }

	public double getRestatedLow() { return value(BinaryElementTags.RESTATED_LOW); }

	/** The actual value against the prior one (as revised when it was). */
	public double getChange() {
		double prior = CalendarUtils.hasValue(getRestatedPercent()) ? getRestatedPercent() : getPriorPercent();
		return CalendarUtils.hasValue(getActual()) && CalendarUtils.hasValue(prior) ? getActual() - prior : Double.MAX_VALUE;
	}

	/** The revision of the prior value. */
	public double getPriorChange() {
		return CalendarUtils.hasValue(getRestatedPercent()) && CalendarUtils.hasValue(getPriorPercent())
				? getRestatedPercent() - getPriorPercent() : Double.MAX_VALUE;
	}

	/** The consensus value, as the estimate tooltip shows it. */
	public double getValue() { return getEstimate(); }

	public double getRangeLow() { return getEstimateLow(); }

	public double getRangeHigh() { return getEstimateHigh(); }

	/** The unit of the values ("%" and the like); empty for plain numbers. */
	public String getUnit() {
		Object unit = values.get(BinaryElementTags.UNIT);
		EconomicIndicator indicator = getIndicator();
		return unit != null ? (String) unit : indicator != null ? StringUtils.nullToEmpty(indicator.getUnit()) : "";
	}

	/** The scale of the values: M, B or as given. */
	public String getUnitSuffix() {
		EconomicIndicator indicator = getIndicator();
		return indicator == null ? null : XmlParser2.normalizeScale(indicator.getScale());
	}

	/** The unit the values are shown with. */
	public String getValueFormat() { return getUnit(); }

	/** The unit and scale, as the unit column shows them. */
	@Override
	public String getText() {
		String suffix = StringUtils.nullToEmpty(getUnitSuffix());
		return (getUnit() + " " + suffix).trim();
	}

	/** The indicator's name, else the event's. */
	@Override
	public String getTitle() {
		EconomicIndicator indicator = getIndicator();
		return indicator != null && StringUtils.isNotEmpty(indicator.getName()) ? indicator.getName() : getName();
	}

	public String getName() {
		EconomicEvent event = getEvent();
		return event == null ? super.getTitle() : event.getEventName();
	}

	private EventTime getTime() {
		EconomicEvent event = getEvent();
		return event == null ? null : event.getDuration();
	}

	public Date getEventDate() { return getTime() == null ? null : getTime().getDate(); }

	public DateTimeType getEventDateType() { return getTime() == null ? DateTimeType.DNS : getTime().getType(); }

	@Override
	public Date getDate() { return getEventDate(); }

	@Override
	public DateTimeType getDateTimeType() { return getEventDateType(); }

	public DateTimeType getDateType() { return getEventDateType(); }

	public Date getEntryDate() { return getEventDate(); }

	public DateTimeType getEntryDateType() { return getEventDateType(); }

	/** Whether a value is marked suspect or the actual value was corrected. */
	public boolean hasMarker() {
		return values.containsKey(BinaryElementTags.SUSPECT) || values.containsKey(BinaryElementTags.ACTUAL_CORRECTED);
	}

	/** Whether the consensus comes with a range. */
	public boolean hasAmount() {
		return CalendarUtils.hasValue(getRangeLow()) && CalendarUtils.hasValue(getRangeHigh());
	}

	/** Whether the prior value was corrected. */
	public boolean hasNote() {
		return values.containsKey(BinaryElementTags.PREVIOUS_CORRECTED);
	}
}
