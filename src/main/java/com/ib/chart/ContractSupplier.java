/*
 * Supplies the chart's current contract by resolving the main graph of the owning
 * ChartContractProvider's settings, giving null when those settings are empty or have no main
 * graph.
 */
package com.ib.chart;

import jclient.Record;

import belvalio.chart.TwsGraphSettings;

import trader.common.ContractSource;

class ContractSupplier implements ContractSource {
	final ChartContractProvider outer;

	ContractSupplier(ChartContractProvider outer) {
		this.outer = outer;
	}

	public Record getContract() {
		Record contract = null;
		if (ChartWindow.bypassFlag == 0
				&& ChartContractProvider.getSettings(outer).isEmpty()) {
			return contract;
		}
		TwsGraphSettings graph = ChartContractProvider.getSettings(outer).getMainGraph();
		if (ChartWindow.bypassFlag == 0
				&& graph == null) {
			return contract;
		}
		contract = ChartContractProvider.contractOf(graph);
		return contract;
	}

}
