package com.ib.chart.gui;

import java.util.Map;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.charting.ChartraDataPanel;

import solleza.indicator.Indicator;

/**
 * A subchart as the window's commands see it: its settings, its drawn chart, its graphs and the
 * commands on them.
 */
public interface ChartSubchart {
	/** The settings and the loaded data of a subchart. */
	interface Context {
		TwsChartSettings getSettings();

		DataCache getDataCache();
	}

	/** The loaded data of a subchart. */
	interface DataCache {
		void clear();
	}

	/** Adds or edits the empty space right of the bars. */
	interface Spacing {
		void addSpacing();

		void editSpacing();
	}

	TwsChartSettings getChartSettings();

	ChartraDataPanel getChartPanel();

	Context getChartContext();

	Map<GraphKey, TwsGraphSettings> getGraphMap();

	void applyGraphSettings(GraphKey key, TwsGraphSettings settings);

	void toggleGraph(GraphKey key);

	void onCompareToIndex();

	void onPrimaryChartParameters();

	void applyIndicator(Indicator indicator);

	void changeBarSize();

	void onEdit();

	void resetSelection();

	Spacing getSpacing();
}
