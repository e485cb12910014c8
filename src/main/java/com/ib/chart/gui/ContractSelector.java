package com.ib.chart.gui;

import jclient.Record;

import solleza.settings.ChartFormat;
import solleza.settings.TimePeriod;

/**
 * Changes the contracts and the period of a subchart.
 */
public interface ContractSelector {
	Record getPrimaryContract();

	boolean isDefaultEnabled();

	boolean isSecondaryEnabled();

	void replaceContract(Record oldContract, Record newContract);

	/** Makes the contract the primary one; false when it is already. */
	boolean switchTo(Record contract);

	void onPeriodChanged(TimePeriod period, ChartFormat format);

	void applySettingsAndRefresh(ChartFormat format);

	void applySettings(ChartFormat format);

	void setTimePeriod(TimePeriod period);

	boolean containsContract(Record contract);
}
