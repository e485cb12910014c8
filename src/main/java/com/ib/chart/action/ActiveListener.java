package com.ib.chart.action;

import java.util.List;

import com.ib.chart.ChartFrame;

/**
 * The owner of numbered subchart-select actions: the window they select in, the controller that
 * selects, and the subchart selected now.
 */
public abstract class ActiveListener {
	private final ChartFrame window;
	private final SubchartController controller;

	protected ActiveListener(ChartFrame window, SubchartController controller) {
		this.window = window;
		this.controller = controller;
	}

	/** One select action per subchart, the selected one marked. */
	public abstract List getActions(int count, int selected);

	static SubchartController getSubchartController(ActiveListener owner) {
		return owner.controller;
	}

	static ChartFrame getChartWindow(ActiveListener owner) {
		return owner.window;
	}
}
