package solleza.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One calendar day of a trading axis (its date is the day's start, UTC): the opens and closes of trading
 * that each source reported for it, some of them approximated. Days sort by date.
 */
public class TradingDay implements Comparable {
	private static final long DAY = 86400000L;

	private final long date;
	private final Map<String, long[]> opens = new LinkedHashMap<String, long[]>();
	private final Map<String, long[]> closes = new LinkedHashMap<String, long[]>();
	private boolean approximated;
	private String label;

	public TradingDay(long time) {
		this.date = time - Math.floorMod(time, DAY);
	}

	public long getDate() {
		return date;
	}

	/** The earliest open of the day; Long.MAX_VALUE when none. */
	public long getOpen() {
		long open = Long.MAX_VALUE;
		for (long[] t : opens.values())
			open = Math.min(open, t[0]);
		return open;
	}

	/** The latest close of the day; Long.MAX_VALUE when none. */
	public long getClose() {
		long close = Long.MIN_VALUE;
		for (long[] t : closes.values())
			close = Math.max(close, t[0]);
		return close == Long.MIN_VALUE ? Long.MAX_VALUE : close;
	}

	/** Where the day starts on the axis: its open, else its date. */
	public long getStart() {
		long open = getOpen();
		return open != Long.MAX_VALUE ? open : date;
	}

	/** The source's open at the time; an approximated one does not replace a reported one. Several opens keep the earliest. */
	public void addOpen(String name, long time, boolean approximate) {
		put(opens, name, time, approximate, true);
	}

	/** The source's close at the time; several closes keep the latest. */
	public void addClose(String name, long time, boolean approximate) {
		put(closes, name, time, approximate, false);
	}

	private static void put(Map<String, long[]> map, String name, long time, boolean approximate, boolean earliest) {
		long kind = approximate ? 1 : 0;
		long[] old = map.get(name);
		if (old == null || old[1] > kind)
			map.put(name, new long[] { time, kind });
		else if (old[1] == kind)
			old[0] = earliest ? Math.min(old[0], time) : Math.max(old[0], time);
	}

	/** Whether any source reported trading on the day. */
	public boolean isTrading() {
		return !opens.isEmpty();
	}

	/** Whether the day has an open. */
	public boolean isOpen() {
		return getOpen() != Long.MAX_VALUE;
	}

	public boolean isApproximated() {
		return approximated;
	}

	public void setApproximated(boolean approximated) {
		this.approximated = approximated;
	}

	/** Drops the approximated opens and closes; the day then holds only reported ones. */
	public void clearApproximation() {
		opens.values().removeIf(t -> t[1] == 1);
		closes.values().removeIf(t -> t[1] == 1);
		approximated = false;
	}

	/** A copy with the same opens and closes. */
	public TradingDay copy() {
		TradingDay copy = new TradingDay(date);
		for (Map.Entry<String, long[]> e : opens.entrySet())
			copy.opens.put(e.getKey(), e.getValue().clone());
		for (Map.Entry<String, long[]> e : closes.entrySet())
			copy.closes.put(e.getKey(), e.getValue().clone());
		copy.approximated = approximated;
		copy.label = label;
		return copy;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public int compareTo(Object o) {
		return Long.compare(date, ((TradingDay) o).date);
	}

	public boolean equals(Object o) {
		return o instanceof TradingDay && ((TradingDay) o).date == date;
	}

	public int hashCode() {
		return Long.hashCode(date);
	}

	public String toString() {
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy/MM/dd");
		format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
		return format.format(new java.util.Date(date)) + (isTrading() ? "" : "-")
				+ (approximated ? "~" : "") + (label != null ? "[" + label + "]" : "");
	}
}
