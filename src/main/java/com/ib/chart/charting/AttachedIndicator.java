package com.ib.chart.charting;

import belvalio.chart.TwsChartSettings;

import solleza.ChartDataModel;
import solleza.indicator.Indicator;

/**
 * An indicator attached to a chart; the chart's settings can hide it.
 */
public class AttachedIndicator {
	private final Indicator indicator;
	private final ChartDataModel model;

	public AttachedIndicator(Indicator indicator, ChartDataModel model) {
		this.indicator = indicator;
		this.model = model;
	}

	public String getName() {
		return indicator.getName();
	}

	public boolean isHiddenIn(TwsChartSettings settings) {
		return settings.isIndicatorHidden(getName());
	}

	/** Shows or hides the indicator as the settings say. */
	public void apply(TwsChartSettings settings) {
		model.refreshIndicators();
	}
}
