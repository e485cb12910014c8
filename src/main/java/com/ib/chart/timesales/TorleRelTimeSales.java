/*
 * Feeds time and sales from three sources at once: record-holder updates, generic TIME_SALES ticks
 * through a TorleRelForwarder, and the contract's data subscription. detach removes all three in
 * the same order that start added them.
 */
package com.ib.chart.timesales;

import jclient.TorleRelListener;
import jclient.Record;
import jclient.RecordHolder;

public class TorleRelTimeSales extends AbstractTimeSales {

	private final TorleRelListener listener = new TorleRelForwarder(this);

	public TorleRelTimeSales(TimeSalesModel settingsOwner, Record contract, solleza.HmdsClient settings) {
		super(settingsOwner, contract, settings);
	}

	@Override
	protected void start() {
		subscribeTop();
		subscribeEvents();
		requestData();
	}
	
	@Override
	public void detach() {
		super.detach();
		unsubscribeTop();
		unsubscribeEvents();
		cancelData();
	}

	private void subscribeEvents() {
		getContract().getGenericTicks().addListener(torlerel.TickTypes.TIME_SALES, listener);
	}
	
	private void unsubscribeEvents() {
		getContract().getGenericTicks().removeListener(torlerel.TickTypes.TIME_SALES, listener);
	}
	
	@Override
	protected boolean isAccepted(RecordHolder r) {
		// Last-price changes are ignored here; a record update yields a tick only when a valid bid
		// or ask side changed its price or size.
		return r.isBidValid() && (r.isBidChanged() || r.isBidSizeChanged()) || r.isAskValid() && (r.isAskChanged() || r.isAskSizeChanged());
	}

}
