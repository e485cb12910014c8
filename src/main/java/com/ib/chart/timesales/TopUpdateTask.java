/*
 * Carries one trade event, with the bid and ask read at that moment, from onRealtimeData to the
 * Swing thread, where run hands it to appendTick.
 */
package com.ib.chart.timesales;

class TopUpdateTask implements Runnable {

	final long time;

	final double bid;
	final int bidSize;

	final double ask;
	final int askSize;

	final double last;
	final int lastSize;
	final int volume;
	final String exchange;
	final double lastPrice;

	final AbstractTimeSales owner;
	final boolean isLastFlag;


	TopUpdateTask(final AbstractTimeSales owner, long time, double bid, int bidSize, double ask, int askSize, double last, int lastSize, int volume, String exchange, double lastPrice, boolean isLastFlag) {
		super();
		this.owner = owner;
		this.time = time;
		this.bid = bid;
		this.bidSize = bidSize;
		this.ask = ask;
		this.askSize = askSize;
		this.last = last;
		this.lastSize = lastSize;
		this.volume = volume;
		this.exchange = exchange;
		this.lastPrice = lastPrice;
		this.isLastFlag = isLastFlag;
	}

	public void run() {
		// isLastFlag lands in appendTick's last parameter and so becomes the tick's flagged value.
		owner.appendTick(time, bid, bidSize, ask, askSize, last, lastSize, volume, exchange, lastPrice, isLastFlag);
	}
}
