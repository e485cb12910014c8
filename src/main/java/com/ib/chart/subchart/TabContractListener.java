package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContainerPanel;

import jutils.PropertyListener;

/**
 * update tab title when the contract of a child chart changes
 */
final class TabContractListener implements PropertyListener<ChartContainerPanel> {
	final TabbedSubChartLayout	owner;

	TabContractListener(TabbedSubChartLayout owner) {
		this.owner = owner;
	}

	/**
	 * Refreshes the tab title; charts without a tab and unchanged titles are ignored.
	 */
	public void onContractChanged(ChartContainerPanel source) {
		owner.updateTitle(source);

	}
}
