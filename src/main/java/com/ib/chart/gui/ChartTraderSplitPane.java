package com.ib.chart.gui;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

import belvalio.chart.TwsChartSettings;

import com.ib.chart.ChartWindow;
import com.ib.chart.trader.ChartTrader;

/**
 * The chart area and Chart Trader side by side; the divider starts where the settings left it.
 */
class ChartTraderSplitPane extends JSplitPane {
	private final TwsChartSettings settings;

	ChartTraderSplitPane(ChartWindow window, TwsChartSettings settings, ChartTrader trader, JPanel chartArea) {
		super(JSplitPane.HORIZONTAL_SPLIT, chartArea, trader);
		this.settings = settings;
		setResizeWeight(1.0);
		setOneTouchExpandable(true);
		updateDividers();
	}

	/** Puts the divider where the settings say; without a place the trader takes its preferred width. */
	void updateDividers() {
		if (settings.getDividerLocation() > 0)
			setDividerLocation(settings.getDividerLocation());
		else
			resetToPreferredSizes();
	}
}
