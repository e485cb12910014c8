package solleza.settings;

/**
 * Chooses the chart format for a span: the current bar size while it gives between 2 and 2000 bars,
 * else the default bar size of the span.
 */
public class ChartFormats {
	public static ChartFormat forPeriod(TimePeriod period, WhatToShow whatToShow, ChartFormat current) {
		WhatToShow show = whatToShow != null ? whatToShow : WhatToShow.TRADES;
		if (current != null && current.getBarSize() != null && !TimePeriod.isCustom(period) && period != TimePeriod.ALL) {
			long bars = period.getMillis() / current.getBarSize().getMillis();
			if (bars >= 2 && bars <= 2000)
				return new ChartFormat(current.getBarSize(), show);
		}
		return new ChartFormat(defaultBarSize(period), show);
	}

	/** 30 minutes up to two days, hours up to a week, days up to a year, weeks beyond. */
	public static TimePeriod defaultBarSize(TimePeriod period) {
		long millis = period.getMillis();
		if (millis <= 2 * PeriodLength.DAY.getMillis())
			return TimePeriod.of("30 MIN");
		if (millis <= PeriodLength.WEEK.getMillis())
			return TimePeriod.of("1 H");
		if (millis <= PeriodLength.YEAR.getMillis())
			return TimePeriod.of("1 D");
		return TimePeriod.of("1 W");
	}
}
