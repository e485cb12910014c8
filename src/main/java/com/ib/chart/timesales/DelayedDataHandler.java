/*
 * Handles errors of one query made by a TimeSalesDataLoader: a network error resubmits a delayed
 * form of the query, and any other error goes back to the loader with the original request.
 */
package com.ib.chart.timesales;

import solleza.delayed.DelayedDataCallback;
import solleza.xml.Query;
import solleza.xml.QueryError;
import solleza.xml.Request;

import java.awt.Window;

import jutils.StringUtils;

class DelayedDataHandler implements DelayedDataCallback {

	final TimeSalesDataLoader owner;
	final Request request;

	DelayedDataHandler(TimeSalesDataLoader owner, Request request) {
		this.owner = owner;
		this.request = request;
	}

	@Override
	public Window getWindow() {
		return owner.getWindow();
	}

	@Override
	public void onError(Query query, QueryError error, boolean networkError) {
		// The status bar shows the error, and the delayed query built from the query and error
		// joins the loader's queue with code 'W' instead of failing.
		if (networkError) {
			StringUtils.info("Requesting delayed data for " + query);
			owner.getStatusBar().showMessage(error.getMessage());
			owner.getQueryQueue().submit(TimeSalesDataLoader.getHmds().getDelayedQueries().create(query, error), 'W');
			return;
		}
		onFailure(query, error);
	}

	@Override
	public void onFailure(Query query, QueryError error) {
		owner.onQueryError(request, error);
	}

}
