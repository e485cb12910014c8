package com.ib.chart.gui;

import jclient.ClientContext;
import jclient.Record;

import belvalio.chart.TwsChartSettings;

/**
 * The primary contract of a subchart, as its settings name it.
 */
public class ContractHolder {
	private final SubChartContentPanel chart;

	public ContractHolder(SubChartContentPanel chart) {
		this.chart = chart;
	}

	private TwsChartSettings settings() {
		return chart.getSettings();
	}

	/** The contract; Record.EMPTY for none. */
	public Record getRecord() {
		return settings().getPrimaryContract(ClientContext.getInstance());
	}

	public Record getContract() {
		return getRecord();
	}

	/** Makes the contract the primary one; true when it was another. */
	public boolean updateContract(Record contract) {
		if (Record.isEmpty(contract) || contract.equals(getRecord()))
			return false;
		settings().setPrimaryContract(contract, ClientContext.getInstance());
		return true;
	}
}
