/*
 * Has the holder's window request its chart if needed, looking the window up when run.
 */
package com.ib.chart.timesales;

class TimeSalesReloadTask implements Runnable {

	final TimeSalesHolder owner;

	TimeSalesReloadTask( TimeSalesHolder owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		TimeSalesHolder.windowOf( owner).requestChartIfNeeded();
	}
}
