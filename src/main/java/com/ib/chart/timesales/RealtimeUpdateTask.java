/*
 * Carries one top-of-book snapshot from onLs to the Swing thread, where run passes it to
 * appendTick.
 */
package com.ib.chart.timesales;

class RealtimeUpdateTask implements Runnable {

	final long time;

	final double bidPrice;
	final int bidSize;

	final double askPrice;
	final int askSize;

	final double lastPrice;
	final int lastSize;

	final int volume;

	final AbstractTimeSales owner;


	RealtimeUpdateTask(AbstractTimeSales owner, long time, double bidPrice, int bidSize,
			double askPrice, int askSize, double lastPrice, int lastSize, int volume) {
		super();
		this.owner = owner;
		this.time = time;
		this.bidPrice = bidPrice;
		this.bidSize = bidSize;
		this.askPrice = askPrice;
		this.askSize = askSize;
		this.lastPrice = lastPrice;
		this.lastSize = lastSize;
		this.volume = volume;
	}

	public void run() {
		// No exchange or average price exists for a record update, so null and MAX_VALUE mark them
		// as missing; true becomes the tick's flagged value.
		owner.appendTick(time, bidPrice, bidSize, askPrice, askSize, lastPrice, lastSize, volume, null, Double.MAX_VALUE, true);
	}
}
