/*
 * Deferred step run once a combo's legs are in: unless the legs are resolved, the graph takes the
 * field set the legs report, and the sub-chart is then refreshed.
 */
package com.ib.chart;

class LegRefreshTask implements Runnable {
	final LegDataHandler owner;

	LegRefreshTask(LegDataHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (ChartWindow.bypassFlag == 0
				&& !LegDataHandler.getSettings(owner).getLegs().isResolved()) {
			// The field set is copied before refresh so the redraw already uses it.
			LegDataHandler.getSettings(owner).setFieldSet(LegDataHandler.getSettings(owner).getLegs().getFieldSet());
		}
		LegDataHandler.getChart(owner).refresh();
	}

}
