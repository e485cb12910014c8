package com.ib.chart.data;

import belvalio.chart.TwsChartSettings;

import jclient.Record;

/**
 * The data of a chart as its contract selection sees it: the settings, and switching the primary contract.
 */
public interface ChartDataModel {
	TwsChartSettings getSettings();

	/** Makes the new contract the primary one; true when the data must be loaded anew. */
	boolean switchPrimary(Record oldContract, Record newContract);
}
