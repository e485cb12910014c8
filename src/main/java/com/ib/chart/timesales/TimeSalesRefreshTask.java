/*
 * Reinitializes the holder's window, looked up through TimeSalesHolder.windowOf when run.
 */
package com.ib.chart.timesales;

class TimeSalesRefreshTask implements Runnable {

	final TimeSalesHolder owner;

	TimeSalesRefreshTask( TimeSalesHolder owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		TimeSalesHolder.windowOf( owner).reinitialize();
	}
}
