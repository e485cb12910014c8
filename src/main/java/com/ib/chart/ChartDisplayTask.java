/*
 * A subchart visitor: each visit hands the visited subchart to the key handler's apply, so walking
 * a window's subcharts with it applies the handler to each one.
 */
package com.ib.chart;

import com.ib.chart.gui.ChartContainerPanel;
import com.ib.chart.gui.KeyHandler;
import com.ib.chart.gui.SubchartVisitor;

/**
 * Applies the handler (an indicator) to each subchart.
 */
class ChartDisplayTask implements SubchartVisitor {
	final ChartWindow window;
	final KeyHandler handler;

	ChartDisplayTask(ChartWindow window, KeyHandler handler) {
		this.window = window;
		this.handler = handler;
	}

	public void visit(ChartContainerPanel chart) {
		handler.apply(chart);
	}
}
