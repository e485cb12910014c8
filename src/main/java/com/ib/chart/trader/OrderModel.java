package com.ib.chart.trader;

import java.awt.Component;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jibtypes.OrderType;

/**
 * The orders a chart trader makes: the order types it offers, the chosen one, and the button bars that
 * show its order buttons.
 */
public class OrderModel {
	private final OrderEntryContext entry;
	private final List<Component> buttonBars = new CopyOnWriteArrayList<Component>();
	private OrderType orderType = OrderType.MARKET;

	public OrderModel(OrderEntryContext entry) {
		this.entry = entry;
	}

	public OrderEntryContext getEntry() {
		return entry;
	}

	/** The order types an order of the chart can have. */
	public List<OrderType> getOrderTypes() {
		return Arrays.asList(OrderType.values());
	}

	public OrderType getOrderType() {
		return orderType;
	}

	public void setOrderType(OrderType type) {
		orderType = type;
	}

	/** The bar shows or hides with the trader's button bar. */
	public void addButtonBar(Component bar) {
		buttonBars.add(bar);
	}

	public void removeButtonBar(Component bar) {
		buttonBars.remove(bar);
	}

	List<Component> getButtonBars() {
		return buttonBars;
	}
}
