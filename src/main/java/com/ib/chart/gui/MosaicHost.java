package com.ib.chart.gui;

import belvalio.chart.GraphKey;

import jclient.Record;

/**
 * The workspace that edits the charts of a mosaic layout itself.
 */
public interface MosaicHost {
	void editGraph(GraphKey key);

	void editRecord(Record record);

	void confirmPendingAction();

	void cancelPendingAction();
}
