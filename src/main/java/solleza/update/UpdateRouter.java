package solleza.update;

import java.util.ArrayList;
import java.util.List;

import jclient.Record;

import jfix.FieldSet;

import solleza.settings.TimePeriod;
import solleza.settings.WhatToShow;

/**
 * The real-time bar subscriptions of one contract, by the bar period and prices of the charts that use them.
 */
public class UpdateRouter {
	private final Record contract;
	private final List<UpdateHandler> handlers = new ArrayList<UpdateHandler>();

	public UpdateRouter(Record contract) {
		this.contract = contract;
	}

	public Record getContract() {
		return contract;
	}

	/** The subscription of the contract for the period and data type; null when no chart uses one. */
	public synchronized UpdateHandler getHandler(Record contract, TimePeriod period, FieldSet dataType) {
		for (UpdateHandler handler : handlers)
			if (handler.getContract().getConid() == contract.getConid() && handler.getPeriod().equals(period))
				return handler;
		return null;
	}

	/** The subscription for the period and prices, made when none exists. */
	public synchronized UpdateHandler getOrCreateHandler(TimePeriod period, WhatToShow whatToShow) {
		for (UpdateHandler handler : handlers)
			if (handler.getPeriod().equals(period) && handler.getWhatToShow() == whatToShow)
				return handler;
		UpdateHandler handler = new UpdateHandler(this, contract, period, whatToShow);
		handlers.add(handler);
		return handler;
	}

	synchronized void remove(UpdateHandler handler) {
		handlers.remove(handler);
	}
}
