package com.ib.chart;

import solleza.xml.QueryError;
import solleza.xml.Request;
import solleza.xml.ResultSet;

/**
 * The owner of the historical queries of a chart part: it hands the results to its sink and tells its
 * status listener of results and errors.
 */
public class SymbolLabelSource {
	/** Hears the results and errors of the owner's queries. */
	public interface StatusListener {
		void onResult(Request query, ResultSet results);

		void onError(SymbolLabelSource source, String message);
	}

	/** Takes the results of the owner's queries. */
	public interface Sink {
		void onResult(Request query, ResultSet results);
	}

	private final String name;
	private final int clientId;
	private final Sink sink;
	private final StatusListener statusListener;
	private final Runnable updater;

	/** @param updater what redraws the part after the queries changed */
	public SymbolLabelSource(String name, int clientId, Sink sink, StatusListener statusListener, Runnable updater) {
		this.updater = updater;
		this.name = name;
		this.clientId = clientId;
		this.sink = sink;
		this.statusListener = statusListener;
	}

	public String getName() { return name; }
	public int getClientId() { return clientId; }
	public StatusListener getStatusListener() { return statusListener; }

	public void onResult(Request query, ResultSet results) {
		sink.onResult(query, results);
	}

	public void finishQuery(Request query) {
	}

	public void cancelRequest(String requestId) {
	}

	public void onQueryWarning(Request query, QueryError error) {
	}

	/** The queries changed: the part is redrawn. */
	public void update() {
		if (updater != null)
			updater.run();
	}
}
