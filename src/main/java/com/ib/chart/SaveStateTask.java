package com.ib.chart;

import com.ib.chart.gui.ChartContainerPanel;
import com.ib.chart.gui.SubchartVisitor;

/**
 * Saves a subchart's drawings to the trendline store.
 */
class SaveStateTask implements SubchartVisitor {
	final ChartWindow window;

	SaveStateTask(ChartWindow window) {
		this.window = window;
	}

	public void visit(ChartContainerPanel chart) {
		chart.getChart().getTrendlines().saveAll(true);
	}
}
