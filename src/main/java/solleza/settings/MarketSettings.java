package solleza.settings;

import jfix.FieldSet;

/**
 * Market-wide chart settings: common bar sizes, the default display and the prices each security type
 * is charted from.
 */
public class MarketSettings {
	public static final TimePeriod ONE_MINUTE = TimePeriod.of("1 MIN");
	public static final TimePeriod TWO_MINUTES = TimePeriod.of("2 MIN");
	public static final TimePeriod THREE_MINUTES = TimePeriod.of("3 MIN");
	public static final TimePeriod FIVE_MINUTES = TimePeriod.of("5 MIN");
	/** The display of a chart without real-time data: daily trade bars. */
	public static final ChartFormat DEFAULT_DISPLAY = new ChartFormat(TimePeriod.of("1 D"), WhatToShow.TRADES);
	/** Charts of at least this interval keep their trading-time counts in a cache. */
	public static final TimePeriod MIN_CACHED_INTERVAL = TimePeriod.of("1 D");

	/** Trades for every security type but combos, which chart their midpoint. */
	public static WhatToShow getDefaultWhatToShow(FieldSet secType) {
		return secType == FieldSet.COMBO ? WhatToShow.MIDPOINT : WhatToShow.TRADES;
	}
}
