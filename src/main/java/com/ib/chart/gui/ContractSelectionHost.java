package com.ib.chart.gui;

import jclient.Record;

import solleza.settings.ChartFormat;

/**
 * The subchart whose contracts a contract selection changes.
 */
public interface ContractSelectionHost {
	void onPrimaryChanged();

	void refreshContracts();

	void reloadData();

	/** Shows the data in the display format, with real-time bars or without. */
	void requestData(ChartFormat display, Object unused, boolean realTime);

	void selectContract(Record contract);

	void updateTitle();
}
