package com.ib.chart;

import com.ib.chart.gui.ChartContainerPanel;
import com.ib.chart.gui.SubchartVisitor;

/**
 * Gives a subchart its default zone back.
 */
class ResetTask implements SubchartVisitor {
	final ChartWindow window;

	ResetTask(ChartWindow window) {
		this.window = window;
	}

	public void visit(ChartContainerPanel chart) {
		chart.getChartPanel().resetZone();
	}
}
