package com.ib.chart.gui;

import java.awt.Color;

import jclient.Record;

import com.ib.chart.ChartWindow;
import com.ib.chart.charting.ContractHeaderPanel;

/**
 * The contract header of a chart: the contract's name and last price, marked when the chart's
 * contract is not valid or its data not permitted.
 */
class ChartContractHeaderPanel extends ContractHeaderPanel {
	private final ChartContainerPanel chart;
	private final PermissionCheckTask permissions;

	ChartContractHeaderPanel(ChartContainerPanel chart, ChartWindow window, PermissionCheckTask permissions) {
		this.chart = chart;
		this.permissions = permissions;
	}

	protected Record getContract() {
		return chart.getContractHolder().getRecord();
	}

	public void refresh() {
		// a contract that became permitted (one typed into an empty chart) shows in the normal colour again
		setForeground(permissions.isPermitted(getContract()) ? null : Color.gray);
		super.refresh();
	}
}
