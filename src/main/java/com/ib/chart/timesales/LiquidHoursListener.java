/*
 * Stores liquid-hours results for a TimeSalesDataLoader under the loader's lock and then, in every
 * case, runs the loader's pending query.
 */
package com.ib.chart.timesales;

import feature.lh.LiquidHours;
import feature.lh.LiquidHoursCallback;

import jutils.StringUtils;

class LiquidHoursListener implements LiquidHoursCallback {

	final TimeSalesDataLoader owner;

	LiquidHoursListener(TimeSalesDataLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onLiquidHours(LiquidHours hours) {
		// Null hours and onFailure both store EMPTY, so the pending query still runs even without
		// liquid hours.
		if (hours != null) {
			synchronized (owner.getLiquidHoursLock()){
				owner.setLiquidHours(new RatiosUpdateTask(hours));
			}
			owner.runQuery(owner.getPendingQuery());
		} else {
			synchronized (owner.getLiquidHoursLock()){
				owner.setLiquidHours(RatiosUpdateTask.EMPTY);
			}
			StringUtils.info("'null' LiquidHours for " + owner.getContract());
			owner.runQuery(owner.getPendingQuery());
		}
	}

	@Override
	public void onFailure() {
		synchronized (owner.getLiquidHoursLock()){
			owner.setLiquidHours(RatiosUpdateTask.EMPTY);
		}
		StringUtils.info("LiquidHours query failed for " + owner.getContract());
		owner.runQuery(owner.getPendingQuery());
	}

}
