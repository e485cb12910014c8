package feature.calendars.ui;

import feature.calendars.content.data.EarningsEstimate;

import java.util.HashMap;
import java.util.function.Function;

/**
 * The values of the estimates of an economic event. doAnalysis puts a value of the estimate into
 * the map under its tag unless the map has one already, so analysing the newest estimate first
 * keeps the newest value of each. Missing values (Double.MAX_VALUE, NaN, 0 flags, empty texts) are
 * skipped.
 */
enum BinaryElementTags {
	ACTUAL(EarningsEstimate::getActual),
	HIGH(EarningsEstimate::getHigh),
	LOW(EarningsEstimate::getLow),
	ESTIMATED(EarningsEstimate::getEstimated),
	ESTIMATED_HIGH(EarningsEstimate::getEstimatedHigh),
	ESTIMATED_LOW(EarningsEstimate::getEstimatedLow),
	PREVIOUS(EarningsEstimate::getPrevious),
	PREVIOUS_HIGH(EarningsEstimate::getPreviousHigh),
	PREVIOUS_LOW(EarningsEstimate::getPreviousLow),
	RESTATED(EarningsEstimate::getRestated),
	RESTATED_HIGH(EarningsEstimate::getRestatedHigh),
	RESTATED_LOW(EarningsEstimate::getRestatedLow),
	SUSPECT(EarningsEstimate::getSuspect),
	ACTUAL_CORRECTED(EarningsEstimate::getActualCorrected),
	PREVIOUS_CORRECTED(EarningsEstimate::getPreviousCorrected),
	UNIT(EarningsEstimate::getUnit);

	private final Function<EarningsEstimate, Object> m_value;

	BinaryElementTags(Function<EarningsEstimate, Object> value) {
		m_value = value;
	}

	void doAnalysis(EarningsEstimate entry, HashMap analyzedData) {
		if (analyzedData.containsKey(this))
			return;
		Object value = m_value.apply(entry);
		boolean present = value instanceof Double ? CalendarUtils.hasValue(((Double) value).doubleValue())
				: value instanceof Integer ? ((Integer) value).intValue() != 0 && ((Integer) value).intValue() != Integer.MAX_VALUE
				: value instanceof String && ((String) value).length() > 0;
		if (present)
			analyzedData.put(this, value);
	}
}
