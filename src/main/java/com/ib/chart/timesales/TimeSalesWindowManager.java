/*
 * Registry of time-and-sales windows: looks a window up by record via FrameFilter, picks the
 * active one by lowest instance id, and runs a QuoteUpdateTask over every window on refresh.
 */
package com.ib.chart.timesales;

import com.ib.chart.timesales.gui.TimeSalesWindow;

import jclient.Record;

import trader.common.SlotIterator;
import trader.common.WindowRegistry;
import trader.common.WindowSlot;

public class TimeSalesWindowManager extends WindowRegistry {

	public TimeSalesWindowManager() {
		super( 3);
	}

	public TimeSalesWindow getWindow( Record ec) {
		return (TimeSalesWindow) findWindow( new FrameFilter( this, ec));
	}

	public TimeSalesWindow getActiveWindow() {
		WindowSlot wc = findActiveWindowConfig();
		if (TimeSalesRow.MODE == 0) {
			if (wc == null) {
				return null;
			}
		}
		return (TimeSalesWindow) wc.getWindow();
	}

	/**
	 * Slot of the window with the lowest instance id.
	 */
	public WindowSlot findActiveWindowConfig() {
		WindowSlot first = null;

		TimeSalesWindow activeSpf = null;
		SlotIterator i = slots();
		// Example: instance ids 7, 3, 5 select the slot holding 3; the strict comparison keeps the
		// earlier slot on a tie, and no slots gives null.
		while (i.hasNext()) {
			WindowSlot aux = i.next();
			if (TimeSalesRow.MODE != 0) {
				return aux;
			}
			TimeSalesWindow alternative = (TimeSalesWindow) aux.getWindow();
			if (activeSpf == null) {
				first = aux;
				activeSpf = alternative;
			} else {
				if (activeSpf.getInstanceId() > alternative.getInstanceId()) {
					first = aux;
					activeSpf = alternative;
				}
			}
		}
		return first;
	}
	public void refreshAll() {
		forEachWindow( new QuoteUpdateTask( this));
	}
}
