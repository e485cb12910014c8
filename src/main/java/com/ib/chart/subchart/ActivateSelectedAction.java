/*
 * Action that asks the tabbed layout's host to close the chart at the tab pane's context tab
 * index, used directly as a chart list index.
 */
package com.ib.chart.subchart;

import java.awt.event.ActionEvent;

import trader.action.BasicAction;

final class ActivateSelectedAction extends BasicAction {
	final TabbedSubChartLayout	owner;

	ActivateSelectedAction(TabbedSubChartLayout owner) {
		super("");
		this.owner = owner;
	}

	@Override
	public void onAction(ActionEvent e) {
		owner.getHost().closeChart(owner.getCharts().getChart(owner.tabs.getContextTabIndex()));
	}
}
