/*
 * Shows a single chart directly with no container: the component is the first chart in the list,
 * and the add, select and remove hooks do nothing, so getComponent needs a non-empty activated
 * list.
 */
package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContainerPanel;

import javax.swing.JComponent;

class SingleSubChartLayout extends SubChartLayout {

	public SingleSubChartLayout(WindowStateListener host) {
		super(host, false);
	}

	@Override
	public JComponent getComponent() {
		return getCharts().getChart(0);
	}

	@Override
	public void addChart(ChartContainerPanel chart) {}

	@Override
	public void selectChart(ChartContainerPanel chart) {}

	@Override
	public void removeChart(ChartContainerPanel chart) {}

	@Override
	public String toString() {
		return "single";
	}
}
