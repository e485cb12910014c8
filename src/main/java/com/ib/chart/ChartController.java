package com.ib.chart;

import org.jfree.chart.axis.ValueAxis;

import belvalio.chart.TwsChartSettings;

import com.ib.chart.action.ActionContainer;
import com.ib.chart.charting.ChartView;

/**
 * What the chart popup menu builds its items from: the window's actions, the active chart's settings,
 * indicators and price scale, the chart defaults and the templates.
 */
public interface ChartController {
	ActionContainer getActions();

	TwsChartSettings getChartSettings();

	ChartView getChartView();

	ValueAxis getPriceScale();

	DefaultsManager getDefaultsManager();

	/** The template list changed. */
	void refreshTemplateList();

	/** Opens the template file. */
	void loadTemplate(String path);
}
