package com.ib.chart;

import javax.swing.JFrame;

import com.ib.chart.gui.ChartSubchart;

/**
 * The window that holds the active chart.
 */
public interface ChartHost {
	ChartSubchart getActiveChartModel();

	JFrame getFrame();

	void refreshAll();
}
