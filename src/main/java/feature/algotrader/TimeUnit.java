package feature.algotrader;

import solleza.settings.TimePeriod;

/**
 * The length of the bars an algorithm works on.
 */
public enum TimeUnit {
    MINUTE("1 MIN", "MIN"), HOUR("1 H", "H"), DAY("1 D", "D"), WEEK("1 W", "W");

    private final TimePeriod barSize;
    private final String code;

    TimeUnit(String barSize, String code) {
        this.barSize = TimePeriod.of(barSize);
        this.code = code;
    }

    /** One bar of this unit. */
    public TimePeriod getBarSize() {
        return barSize;
    }

    /** A span of count units. */
    public TimePeriod span(int count) {
        return TimePeriod.of(count + " " + code);
    }

    /** The longest unit that fits in the duration (in milliseconds); MINUTE for shorter ones. */
    public static TimeUnit getFromDuration(long millis) {
        TimeUnit unit = MINUTE;
        for (TimeUnit u : values()) {
            if (u.barSize.getMillis() <= millis) {
                unit = u;
            }
        }
        return unit;
    }
}
