/*
 * Passes raw greek-portfolio payloads to a reader taken from the subscribers of the record's greek
 * portfolio. The tick is limited to portfolio records and to indexes quoted in USD, and it
 * supports no field set.
 */
package torlerel;

import feature.greekportfolio.GreekPortfolioReader;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Set;

import jccp.MarketDataType;

import jclient.Record;
import jclient.RecordHolder;

import jfix.FieldSet;

import jutils.StringUtils;

public class GreekPortfolioTick extends TorleRelBase{
	
	public GreekPortfolioTick() {
		super(256, "GreekPortfolio");
	}

	@Override
	public boolean supportsFeature(FieldSet f) {
		return false;
	}

	@Override
	public int parseData(int arg0, double arg1, byte[] data, RecordHolder o, int contractId, MarketDataType marketDataType) {
		// Only the first subscriber returned by the set's iterator receives the data. It must be a
		// GreekPortfolioReader, and it reads the bytes in the mode of its own request.
		Set subscribers = o.getRecord().getGreekPortfolio().getSubscribers();
		
		if(subscribers != null && subscribers.size() != 0) {
			GreekPortfolioReader reader = (GreekPortfolioReader) subscribers.iterator().next();
			ByteArrayInputStream byteInput = new ByteArrayInputStream( data );
			reader.read(new DataInputStream( byteInput), reader.getRequest().getMode());			
		} else 
			StringUtils.log("ignore greek portfolio data: no subcriber anymore");
		
		return -1;
	}

	@Override
	public boolean isValid(Record record, AbstractTorleRelTag.OverrideValidityCheck c) {
		// A null record counts as valid, so the check rejects only real records that are neither
		// portfolios nor USD indexes.
		if(record == null) return true;
		
		return record.isPortfolio() || (record.isIndex() && "USD".equals(record.getCurrency()));
	}
}
