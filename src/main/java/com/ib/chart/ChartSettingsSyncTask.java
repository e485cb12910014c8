package com.ib.chart;

import com.ib.chart.gui.ChartContainerPanel;
import com.ib.chart.gui.SubchartVisitor;

/**
 * Brings a subchart's settings up to date with what it shows: divider place and drawings.
 */
class ChartSettingsSyncTask implements SubchartVisitor {
	final ChartWindow window;

	ChartSettingsSyncTask(ChartWindow window) {
		this.window = window;
	}

	public void visit(ChartContainerPanel chart) {
		chart.saveDividerLocation();
		chart.getChart().getTrendlines().saveAll(false);
	}
}
