package solleza.update;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ClientConfig;
import jclient.Record;

import solleza.HmdException;
import solleza.data.Bar;
import solleza.settings.TimePeriod;
import solleza.settings.WhatToShow;

/**
 * One subscription to the server's real-time bars (5 seconds) of a contract, shared by the charts that
 * listen to it; it is sent with the first listener and cancelled with the last.
 */
public class UpdateHandler {
	/** A subscription counts as working while its bars come at least this often. */
	private static final long MAX_SILENCE = 15000L;

	private final UpdateRouter router;
	private final Record contract;
	private final TimePeriod period;
	private final WhatToShow whatToShow;
	private final List<RealtimeBarListener> listeners = new CopyOnWriteArrayList<RealtimeBarListener>();
	private volatile long lastBarTime;
	private volatile String error;

	UpdateHandler(UpdateRouter router, Record contract, TimePeriod period, WhatToShow whatToShow) {
		this.router = router;
		this.contract = contract;
		this.period = period;
		this.whatToShow = whatToShow;
	}

	public Record getContract() { return contract; }
	public TimePeriod getPeriod() { return period; }
	public WhatToShow getWhatToShow() { return whatToShow; }

	public synchronized void addListener(RealtimeBarListener listener) {
		listeners.add(listener);
		if (listeners.size() == 1) {
			lastBarTime = System.currentTimeMillis();
			ClientConfig.getInstance().subscribeRealtimeBars(this, true);
		}
	}

	public synchronized void removeListener(RealtimeBarListener listener) {
		if (listeners.remove(listener) && listeners.isEmpty()) {
			ClientConfig.getInstance().subscribeRealtimeBars(this, false);
			router.remove(this);
		}
	}

	/** A bar of the server: every listener gets it. */
	public void onBar(Bar bar) {
		lastBarTime = System.currentTimeMillis();
		error = null;
		for (RealtimeBarListener listener : listeners)
			listener.onRealtimeBar(bar);
	}

	/** The server ended the subscription. */
	public void onError(String message) {
		error = message;
		for (RealtimeBarListener listener : listeners)
			listener.onRealtimeError(message);
	}

	/** Checks that the subscription works: no refusal, and a bar (or the subscription) within the last 15 seconds. */
	public void verify() throws HmdException {
		if (error != null)
			throw new HmdException("Real-time bars of " + contract.getSymbol() + " refused: " + error);
		if (System.currentTimeMillis() - lastBarTime > MAX_SILENCE)
			throw new HmdException("No real-time bar of " + contract.getSymbol() + " for " + MAX_SILENCE / 1000 + " s");
	}

	public String toString() {
		return "UpdateHandler[" + contract.getSymbol() + " " + period + " " + whatToShow + "]";
	}
}
