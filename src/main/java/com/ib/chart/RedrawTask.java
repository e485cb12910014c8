/*
 * A subchart visitor whose visit asks the visited subchart to refresh, so that it is drawn anew.
 */
package com.ib.chart;

import com.ib.chart.gui.ChartContainerPanel;
import com.ib.chart.gui.SubchartVisitor;

/**
 * Draws a subchart anew.
 */
class RedrawTask implements SubchartVisitor {
	final ChartWindow window;

	RedrawTask(ChartWindow window) {
		this.window = window;
	}

	public void visit(ChartContainerPanel chart) {
		chart.refresh();
	}
}
