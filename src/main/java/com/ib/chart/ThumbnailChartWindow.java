package com.ib.chart;

import java.awt.Dimension;

import belvalio.chart.ChartWindowSetting;

import jclient.ClientContext;

import trader.common.WindowSlot;

/**
 * A small chart window of one chart without menu and toolbar (a thumbnail of a contract).
 */
public class ThumbnailChartWindow extends ChartWindow {
	private static final Dimension SIZE = new Dimension(320, 220);

	public ThumbnailChartWindow(ChartWindowSetting setting, ClientContext control, WindowSlot slot) {
		super(setting, control, slot);
	}

	@Override
	public Dimension getDefaultSize() {
		return SIZE;
	}
}
