package com.ib.chart.trader;

import jclient.Record;

import jfix.FieldSet;

import com.ib.chart.gui.SubChartContentPanel;

/**
 * The order entry of a chart: the contract orders are for (the chart's primary contract) and the size
 * of an order, 100 shares for stocks and 1 for other contracts unless changed.
 */
public class OrderEntryContext {
	private final SubChartContentPanel chart;
	private int quantity;

	public OrderEntryContext(SubChartContentPanel chart) {
		this.chart = chart;
	}

	public Record getContract() {
		return chart.getContractHolder().getRecord();
	}

	public int getQuantity() {
		if (quantity > 0)
			return quantity;
		return getContract().getSecType() == FieldSet.STOCK ? 100 : 1;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
}
