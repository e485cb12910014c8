package com.ib.chart.gui;

/**
 * Applies something (an indicator) to a subchart by the subchart's graph keys.
 */
public interface KeyHandler {
	void apply(ChartContainerPanel chart);
}
