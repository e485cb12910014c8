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

	// ---- periods written "COUNT UNIT" ("30 MIN", "5 secs", "2 D"); QueryBuilder's names

	/** The length of the unit in milliseconds (as getMillis). */
	public long a() {
		return millis;
	}

	/** The unit of a period "COUNT UNIT"; DAY when the unit is not known. */
	public static PeriodUnit c(String period) {
		String[] p = period == null ? new String[0] : period.trim().split("\\s+");
		String u = p.length > 1 ? p[1].toUpperCase() : "";
		if (u.startsWith("S"))
			return SECOND;
		if (u.startsWith("MIN"))
			return MINUTE;
		if (u.startsWith("H"))
			return HOUR;
		if (u.startsWith("W"))
			return WEEK;
		if (u.startsWith("M"))
			return MONTH;
		if (u.startsWith("Y"))
			return YEAR;
		return DAY;
	}

	/** The count of a period "COUNT UNIT" as text. */
	public static String e(String period) {
		return period == null ? "" : period.trim().split("\\s+")[0];
	}
}
