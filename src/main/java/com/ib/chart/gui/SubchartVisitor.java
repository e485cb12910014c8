package com.ib.chart.gui;

/**
 * Does something with each subchart of a window.
 */
public interface SubchartVisitor {
	void visit(ChartContainerPanel chart);
}
