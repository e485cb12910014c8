package feature.lh;

import java.util.TimeZone;

/**
 * One trading session of a day: its start and end time and the zone they are in; liquid sessions are the
 * regular hours.
 */
public class TradingSession {
	private final long startTime;
	private final long endTime;
	private final TimeZone timeZone;
	private final boolean liquid;

	public TradingSession(long startTime, long endTime, TimeZone timeZone, boolean liquid) {
		this.startTime = startTime;
		this.endTime = endTime;
		this.timeZone = timeZone;
		this.liquid = liquid;
	}

	public long getStartTime() { return startTime; }
	public long getEndTime() { return endTime; }
	public TimeZone getTimeZone() { return timeZone; }
	public boolean isLiquid() { return liquid; }

	public String toString() {
		return "TradingSession[" + startTime + ".." + endTime + (liquid ? " liquid" : "") + "]";
	}
}
