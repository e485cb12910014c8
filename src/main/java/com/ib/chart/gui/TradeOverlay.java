package com.ib.chart.gui;

/**
 * The executions drawn on a chart; shown only while the chart's settings say.
 */
public class TradeOverlay {
	private boolean showTrades;

	public boolean isShowTrades() {
		return showTrades;
	}

	public void setShowTrades(boolean show) {
		showTrades = show;
	}
}
