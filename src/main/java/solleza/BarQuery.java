/*
 * Holds one historical bar request: the contract, bar size, span, which prices to show, and the
 * listener for the answer, all fixed at construction and read through getters.
 */
package solleza;

import jclient.Record;

import solleza.settings.TimePeriod;
import solleza.settings.WhatToShow;

/**
 * A request for the historical bars of a contract: bar size, span and prices; the answer goes to its listener.
 */
public class BarQuery {
	private final Record contract;
	private final TimePeriod barSize;
	private final TimePeriod duration;
	private final WhatToShow whatToShow;
	/**
	 * Receives the bars of this query through onBars, or the server's refusal through onError.
	 */
	private final BarListener listener;

	public BarQuery(Record contract, TimePeriod barSize, TimePeriod duration, WhatToShow whatToShow, BarListener listener) {
		this.contract = contract;
		this.barSize = barSize;
		this.duration = duration;
		this.whatToShow = whatToShow;
		this.listener = listener;
	}

	public Record getContract() { return contract; }
	public TimePeriod getBarSize() { return barSize; }
	public TimePeriod getDuration() { return duration; }
	public WhatToShow getWhatToShow() { return whatToShow; }
	public BarListener getListener() { return listener; }

	/**
	 * The text puts the span before the bar size, the reverse of the constructor's order.
	 */
	public String toString() {
		return "BarQuery[" + contract.getSymbol() + " " + duration + " " + barSize + " " + whatToShow + "]";
	}
}
