package com.ib.chart.charting;

import javax.swing.SwingUtilities;

/**
 * Posts updates of a chart: the reasons posted before the chart handles them are joined into one update
 * on the event thread.
 */
public class UpdateQueue {
	/** A reason of an update: the data, the settings. */
	public static final int DATA = 1;
	public static final int SETTINGS = 2;

	/** Handles the joined reasons of an update. */
	public interface Handler {
		void handleUpdate(int reasons);
	}

	private final Handler handler;
	private int pending;

	public UpdateQueue(Handler handler) {
		this.handler = handler;
	}

	public synchronized void post(int reason) {
		boolean first = pending == 0;
		pending |= reason;
		if (first)
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					int reasons;
					synchronized (UpdateQueue.this) {
						reasons = pending;
						pending = 0;
					}
					handler.handleUpdate(reasons);
				}
			});
	}
}
