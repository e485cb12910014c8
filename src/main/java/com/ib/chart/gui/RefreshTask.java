/*
 * Runnable that refreshes a SubChartContentPanel's view, and does nothing once the panel reports
 * that it is closed.
 */
package com.ib.chart.gui;

class RefreshTask implements Runnable {
	final SubChartContentPanel owner;

	RefreshTask(SubChartContentPanel owner) {
		this.owner = owner;
	}

	public void run() {
		if (!owner.isClosed()) {
			SubChartContentPanel.getView(owner).refresh();
		}
	}
}
