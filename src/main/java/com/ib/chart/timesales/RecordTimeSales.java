/*
 * Feeds time and sales from the contract's data subscription alone: start subscribes, detach
 * cancels, and isAccepted picks which record updates become ticks.
 */
package com.ib.chart.timesales;

import jclient.ClientConfig;
import jclient.Record;
import jclient.RecordHolder;
import jclient.record.RecordFlags;

public class RecordTimeSales extends AbstractTimeSales {


	
	public RecordTimeSales(TimeSalesModel settingsOwner, Record contract, solleza.HmdsClient settings) {
		super(settingsOwner, contract, settings);
	}
	
	@Override
	public void detach() {
		super.detach();
		cancelData();
	}
	
	@Override
	protected void start() {
		requestData();
	}

	@Override
	protected boolean isAccepted(RecordHolder r) {
		// With generic ticks only a valid, changed trade tick counts; otherwise any valid bid, ask
		// or last side whose price or size changed counts.
		if(ClientConfig.getInstance().getServices().getTorleRelHelper().usesGenericTicks(r.getRecord())){
			return r.getTradeTick().isValid() && r.getTradeTick().isChanged();
		}
		RecordFlags fields = r.getFlags();
		return fields.isBidValid() && (fields.isBidChanged() || fields.isBidSizeChanged())
				|| fields.isAskValid() && (fields.isAskChanged() || fields.isAskSizeChanged())
				|| fields.isLastValid() && (fields.isLastChanged() || fields.isLastSizeChanged());
	}

}
