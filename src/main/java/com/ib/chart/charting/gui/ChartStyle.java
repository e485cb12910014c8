package com.ib.chart.charting.gui;

import java.awt.Color;

import belvalio.chart.TwsChartSettings;

import cybezo.settings.SharedChartSettings;

import trader.common.tag.HeaderTag;
import trader.common.tag.HeaderTags;

/**
 * How a chart is drawn: its chart type (HeaderTags DEFAULT_TYPE line, CANDLE_TYPE candles, OHLC_TYPE bars),
 * its colours and the size of its axis labels, read from the chart's and the shared settings.
 */
public class ChartStyle {
	private final TwsChartSettings settings;
	private final SharedChartSettings shared;

	public ChartStyle(TwsChartSettings settings, SharedChartSettings shared) {
		this.settings = settings;
		this.shared = shared;
	}

	public HeaderTag getChartType() {
		String type = settings.getChartType();
		if (HeaderTags.CANDLE_TYPE.getKey().equals(type))
			return HeaderTags.CANDLE_TYPE;
		if (HeaderTags.OHLC_TYPE.getKey().equals(type))
			return HeaderTags.OHLC_TYPE;
		return HeaderTags.DEFAULT_TYPE;
	}

	public int getTickLabelFontSize() {
		return shared == null ? 10 : shared.getAxisLabelFontSize();
	}

	public Color getBackground() {
		return shared == null ? Color.black : shared.getColorScheme().getBackground().getColor();
	}

	/** The colour of lines, up bars and labels on the background. */
	public Color getForeground() {
		Color primary = settings.getPrimaryGraph() == null ? null : settings.getPrimaryGraph().getColors().getPrimaryColor();
		return primary != null ? primary : new Color(0x40, 0xc0, 0x60);
	}

	public Color getDownColor() {
		Color secondary = settings.getPrimaryGraph() == null ? null : settings.getPrimaryGraph().getColors().getSecondaryColor();
		return secondary != null ? secondary : new Color(0xe0, 0x40, 0x40);
	}

	public Color getLabelColor() {
		return Color.lightGray;
	}
}
