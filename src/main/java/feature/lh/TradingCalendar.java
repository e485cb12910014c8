package feature.lh;

import java.util.ArrayList;
import java.util.List;

/**
 * The trading sessions of one day (the day's time), in order.
 */
public class TradingCalendar {
	private final long time;
	private final List<TradingSession> sessions = new ArrayList<TradingSession>();

	public TradingCalendar(long time) {
		this.time = time;
	}

	public long getTime() { return time; }

	public int getSessionCount() { return sessions.size(); }

	public TradingSession getSession(int i) { return sessions.get(i); }

	void addSession(TradingSession session) { sessions.add(session); }

	/** A day without sessions: no trading. */
	public boolean isEmpty() { return sessions.isEmpty(); }

	public String toString() { return "TradingCalendar" + sessions; }
}
