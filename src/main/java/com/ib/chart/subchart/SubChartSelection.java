/*
 * Tracks which chart of a SubChartList is selected. select ignores charts that are not in the list
 * and returns the current selection.
 */
package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContainerPanel;

class SubChartSelection {
	private final SubChartList	charts;

	private ChartContainerPanel		selected;

	SubChartSelection(SubChartList charts) {
		this.charts = charts;
	}

	void reset() {
		selected = null;
	}

	void selectFirst() {
		selected = null;
		if (charts.isEmpty())
			return;

		selected = charts.getChart(0);
	}

	ChartContainerPanel getSelected() {
		return selected;
	}

	boolean isSelected(ChartContainerPanel chart) {
		return selected == chart;
	}

	ChartContainerPanel select(ChartContainerPanel chart) {
		if (charts.contains(chart))
			this.selected = chart;

		return selected;
	}

	/**
	 * Moves to the next chart, or to the previous one if the selection is last; with three charts,
	 * index 1 goes to 2 and index 2 goes to 1. A selection not in the list falls back to the first
	 * chart.
	 */
	void selectNext() {
		if (charts.isEmpty()) {
			selected = null;
			return;
		}
		int num = charts.indexOf(selected);
		if (num == -1)
			num = 0;
		else if (num + 1 < charts.size())
			num++;
		else if (num > 0)
			num--;
		else
			num = 0;

		selected = charts.getChart(num);
	}

}
