/*
 * Forwards historical-data query callbacks to a SymbolLabelSource owner: results go to the owner,
 * complete queries are finished, the owner's status listener is told and the owner is asked to
 * update. Failures finish the query, request errors cancel by id, and both trigger an update;
 * warnings pass straight through and the lifecycle callbacks do nothing. It reports itself as
 * non-streaming, with no request monitor and no delayed-data support, which DelayedDataListener
 * changes.
 */
package com.ib.chart;

import solleza.HmdsQueryListener;
import solleza.IHmdsDataClient$DelayedState;
import solleza.misc.RequestMonitor;
import solleza.xml.QueryError;
import solleza.xml.Request;
import solleza.xml.ResultSet;
import solleza.xml.ResultSetTickerId;

public class ChartDataListener implements HmdsQueryListener {

	public String getName() {
		return this.owner.getName();
	}

	public int getClientId() {
		return owner.getClientId();
	}

	public boolean isStreaming() {
		return false;
	}

	protected SymbolLabelSource getOwner() {
		return owner;
	}

	private final SymbolLabelSource owner;

	public ChartDataListener(SymbolLabelSource owner) {
		this.owner = owner;
	}

	public void onResult(Request query, ResultSet results) {
		// The owner receives every result set, partial or complete, before any completion
		// bookkeeping.
		this.owner.onResult(query, results);
		if (ChartWindow.bypassFlag == 0) {
			// Only a complete result set ends the query; partial batches leave it open for later
			// results.
			if (results.isComplete()) {
				this.owner.finishQuery(query);
			}
			this.owner.getStatusListener().onResult(query, results);
			this.owner.update();
		}
	}

	@Override
	public void onTickerId(Request query, ResultSetTickerId results) {
	}

	public void onConnected() {
	}

	@Override
	public void onSessionStart() {
	}

	@Override
	public RequestMonitor getRequestMonitor() {
		return null;
	}

	public void onQueryFailed(Request query, QueryError error) {
		// The query is finished before update is requested, the same order onResult uses for
		// complete results.
		this.owner.finishQuery(query);
		this.owner.update();
	}

	public void onRequestError(String requestId, String message) {
		// Request errors carry only an id, so the owner cancels by id instead of finishing a
		// Request.
		this.owner.cancelRequest(requestId);
		this.owner.update();
	}

	public void onQueryWarning(Request query, QueryError error) {
		this.owner.onQueryWarning(query, error);
	}

	@Override
	public void onDisconnected() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onReset() {
	}

	@Override
	public void onPendingCount(int count) {
	}

	@Override
	public void onExitSession() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public IHmdsDataClient$DelayedState getDelayedState() {
		return IHmdsDataClient$DelayedState.NOT_SUPPORTED;
	}

	public boolean acceptsDelayedData() {
		return false;
	}
}
