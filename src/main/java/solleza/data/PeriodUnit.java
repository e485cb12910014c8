package solleza.data;

import java.util.Calendar;

/**
 * The units of chart periods with their length in milliseconds. DAYS counts trading days and TRADING trading
 * time; DATE stands for a calendar date.
 */
public enum PeriodUnit {
	SECOND(1000L), MINUTE(60000L), HOUR(3600000L), DAY(86400000L), DATE(86400000L), DAYS(86400000L), TRADING(3600000L),
	WEEK(7 * 86400000L), MONTH(30 * 86400000L), YEAR(365 * 86400000L);

	private final long millis;

	PeriodUnit(long millis) {
		this.millis = millis;
	}

	public long getMillis() {
		return millis;
	}

	/** The start of the unit that holds the time: in local time for days and longer (weeks start on Monday), by length for shorter units. */
	public long truncate(long time) {
		if (millis < DAY.millis)
			return time - Math.floorMod(time, millis);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		if (this == WEEK)
			c.add(Calendar.DAY_OF_YEAR, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
		else if (this == MONTH)
			c.set(Calendar.DAY_OF_MONTH, 1);
		else if (this == YEAR)
			c.set(Calendar.DAY_OF_YEAR, 1);
		return c.getTimeInMillis();
	}
}
