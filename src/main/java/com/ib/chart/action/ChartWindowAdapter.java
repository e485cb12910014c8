package com.ib.chart.action;

import javax.swing.JFrame;

import belvalio.chart.TwsChartSettings;

import com.ib.chart.ChartWindow;
import com.ib.chart.ChartWindowBase;
import com.ib.chart.charting.ChartModel;

/**
 * A chart window as its action groups see it: its active chart's settings and model, its arrows and
 * its action handler.
 */
class ChartWindowAdapter extends ChartWindowBase {
	private final ChartWindow window;
	private final ChartActionHandler handler;

	ChartWindowAdapter(ChartWindow window, ChartActionHandler handler) {
		this.window = window;
		this.handler = handler;
	}

	@Override
	public TwsChartSettings getTwsSettings() {
		return window.getChartSettings();
	}

	@Override
	public ChartModel getChartModel() {
		return window.getActiveSubchart() == null ? null : window.getChartPanel().getChartModel();
	}

	@Override
	public ChartActionHandler getActionHandler() {
		return handler;
	}

	@Override
	public void onAddArrow() {
		window.onAddArrow();
	}

	@Override
	public JFrame getFrame() {
		return window;
	}

	@Override
	public String getTitle() {
		return window.getTitle();
	}
}
