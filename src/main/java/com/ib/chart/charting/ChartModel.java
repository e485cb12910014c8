package com.ib.chart.charting;

import belvalio.chart.TwsChartSettings;

import com.ib.chart.charting.gui.ChartStyle;

/**
 * The model of a drawn chart: its settings, its main pane and its display switches.
 */
public class ChartModel {
	/** The main pane of the chart (the price pane). */
	public static class Pane {
		private final ChartStyle style;

		public Pane(ChartStyle style) {
			this.style = style;
		}

		public ChartStyle getStyle() {
			return style;
		}
	}

	private final TwsChartSettings settings;
	private final Pane mainPane;

	public ChartModel(TwsChartSettings settings, ChartStyle style) {
		this.settings = settings;
		this.mainPane = new Pane(style);
	}

	public TwsChartSettings getSettings() { return settings; }
	public Pane getMainPane() { return mainPane; }
	/** Minimal (compact) charts draw no time axis. */
	public boolean isTimeAxisHidden() { return settings.isMinimal(); }
	public boolean isMinimalRangeDisabled() { return false; }
}
