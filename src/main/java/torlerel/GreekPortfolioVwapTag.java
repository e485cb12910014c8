/*
 * Tag 230 for portfolio records in USD. parseTick hands the raw payload, wrapped in a
 * DataInputStream, to the first VWAP subscriber in the record's greeks, or logs that the data is
 * ignored when there is none. Every path of parseTick returns -1, and isSupported answers false
 * for every security type.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Set;

import jccp.MarketDataType;

import jclient.Record;
import jclient.RecordHolder;

import jfix.FieldSet;

import jutils.StringUtils;

public class GreekPortfolioVwapTag extends TorleRelBase {

	public GreekPortfolioVwapTag() {
		super(230, "GreekPortfolioVWAP");
	}

	@Override
	public int parseTick(int tickType, double value, byte[] data, RecordHolder rh, int position, MarketDataType type) {
		int flag = TorleRelBase.flag;
		Set subscribers = rh.getRecord().getGreeks().getVwapSubscribers();
		if (flag == 0) {
			// A null or empty subscriber set means nobody waits any more, so the payload is
			// dropped after the log line.
			if (subscribers != null && subscribers.size() != 0) {
				// only the first subscriber receives the data
				StreamCallback callback = (StreamCallback) subscribers.iterator().next();
				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				callback.handleStream(new DataInputStream(bais));
				return -1;
			}

			StringUtils.logInfo("ignore greek portfolio VWAP data: no subcriber anymore");
		}

		return -1;
	}

	@Override
	public boolean isSupported(FieldSet secType) {
		return false;
	}

	@Override
	public boolean isValid(Record rec, AbstractTorleRelTag.OverrideValidityCheck check) {
		int flag = TorleRelBase.flag;
		if (flag == 0 && rec == null) {
			return false;
		}

		boolean valid = rec.isPortfolio();
		if (flag == 0) {
			if (!valid) {
				return false;
			}

			// A portfolio record passes only when its currency equals "USD"; calling equals on the
			// literal makes a null currency give false.
			valid = "USD".equals(rec.getCurrency());
		}

		return valid;
	}
}
