package com.ib.chart.gui;

import jclient.Record;

import trader.common.data.table.TableListener;

/**
 * Lets Chart Trader follow the contract picked in the quote table.
 */
class QuoteTableListener implements TableListener {
	final ChartContainerPanel owner;

	QuoteTableListener(ChartContainerPanel owner, AccessToken token) {
		this.owner = owner;
	}

	public void onRowSelected(Record record) {
		if (owner.getChartTrader() != null)
			owner.getChartTrader().refresh();
	}
}
