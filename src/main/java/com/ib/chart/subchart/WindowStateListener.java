package com.ib.chart.subchart;

import belvalio.chart.TileStyle;

import com.ib.chart.gui.ChartContainerPanel;

/**
 * The host of the subchart layouts of a window: the selected subchart, closing one, and the tile style.
 */
public interface WindowStateListener {
	ChartContainerPanel getSelectedChart();

	void selectChart(ChartContainerPanel chart);

	void closeChart(ChartContainerPanel chart);

	/** Leaves the tabbed layout for the tiled one. */
	void deactivateTabs();

	TileStyle getTileStyle();

	void setTileStyle(TileStyle style);
}
