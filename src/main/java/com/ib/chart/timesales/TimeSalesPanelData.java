/*
 * Supplies the time-and-sales panel under the TIME_SALES header in financial-data mode:
 * createComponent builds a RootPaneLayout from the chart config given at construction, store and
 * release forward to that layout, and activation does nothing.
 */
package com.ib.chart.timesales;

import javax.swing.JComponent;

import jclient.ApplicationMode;

import cybezo.settings.ChartWindowConfig;

import belvalio.IContentProvider;

import trader.action.ActionException;
import trader.common.tag.HeaderTags;
import trader.configuration.data.PanelDataProvider;

public class TimeSalesPanelData extends PanelDataProvider {

	private ChartWindowConfig chartConfig;
	
	public TimeSalesPanelData( ChartWindowConfig cwc) {
		super( HeaderTags.TIME_SALES, ApplicationMode.FINANCIAL_DATA);
		chartConfig = cwc;
	}

	/**
	 * The payload must come from createComponent; any other component type fails the cast.
	 */
	@Override
	public void releaseComponent(JComponent payload) {
		((RootPaneLayout) payload).release();
	}

	@Override
	public JComponent createComponent(IContentProvider wc) {
		return new RootPaneLayout( chartConfig);
	}

	@Override
	public void activateComponent(JComponent payload) {
	}

	@Override
	public void storeComponent(JComponent payload) throws ActionException {
		((RootPaneLayout) payload).storeState();
	}
}
