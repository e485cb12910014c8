/*
 * A ChartDataListener tied to a MarketDataRecord: it reports that record's delayed state instead
 * of NOT_SUPPORTED, and on query failures and request errors it first sends the message to the
 * owner's status listener as an error, then lets the base class finish or cancel the request and
 * update.
 */
package com.ib.chart;

import solleza.IHmdsDataClient$DelayedState;
import solleza.xml.QueryError;
import solleza.xml.Request;

import jclient.record.MarketDataRecord;

public class DelayedDataListener extends ChartDataListener {
	private final MarketDataRecord source;

	public DelayedDataListener(SymbolLabelSource owner, MarketDataRecord source) {
		super(owner);
		this.source = source;
	}

	@Override
	public void onQueryFailed(Request query, QueryError error) {
		// Reported before super so the status listener hears the error before the owner updates.
		this.getOwner().getStatusListener().onError(getOwner(), error.getMessage());
		super.onQueryFailed(query, error);
	}

	@Override
	public void onRequestError(String requestId, String message) {
		this.getOwner().getStatusListener().onError(getOwner(), message);
		super.onRequestError(requestId, message);
	}

	@Override
	public IHmdsDataClient$DelayedState getDelayedState() {
		return source.getDelayedState();
	}
}
