package com.ib.chart.gui;

import jutils.PropertyListener;

/**
 * Keeps the window title, and the window header that shows it, at the title of the chart whose title
 * changed, while it is the active one.
 */
class ContentTitleListener implements PropertyListener {
	final ChartContentManager owner;

	ContentTitleListener(ChartContentManager owner, AccessToken token) {
		this.owner = owner;
	}

	public void propertyChanged(Object source) {
		ChartContainerPanel chart = (ChartContainerPanel) source;
		if (ChartContentManager.getWindow(owner).isActiveSubchart(chart)) {
			ChartContentManager.getWindow(owner).setTitle(chart.getChartSettings().getTitle());
			owner.refreshHeader();
		}
	}
}
