/*
 * Runnable that reloads the model of a SubChartContentPanel through its static getModel accessor.
 */
package com.ib.chart.gui;

class ModelRefreshTask implements Runnable {
	final SubChartContentPanel owner;

	ModelRefreshTask(SubChartContentPanel owner) {
		this.owner = owner;
	}

	public void run() {
		SubChartContentPanel.getModel(owner).reload();
	}
}
