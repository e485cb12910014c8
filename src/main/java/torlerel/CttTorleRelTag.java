/*
 * Tick tag 377 for bond records. parseTick writes the tick value to the record holder's trade tape
 * and decodes the payload in the default CTT format. It gives each trade entry, with the record
 * and that tape, to the client's CTT service, then fires one update and returns the message's
 * result code.
 */
package torlerel;

import feature.ctt.BondTypeManager$BondType;

import java.util.Iterator;

import jccp.MarketDataType;
import jccp.TradeEntry;

import jclient.Record;
import jclient.RecordHolder;

import jfix.FieldSet;

import rallero.CttDecoder;
import rallero.CttFormat;
import rallero.CttMessage;

import jutils.StringUtils;

public class CttTorleRelTag extends BondTorleRelTag {

	public CttTorleRelTag(BondTypeManager$BondType bondType) {
		super(377, "CttTickTag", bondType);
	}

	@Override
	public boolean isValid(Record record, AbstractTorleRelTag.OverrideValidityCheck check) {
		return record.getSecType() == FieldSet.BOND;
	}

	@Override
	public int parseTick(int tickType, double value, byte[] data, RecordHolder rh, int position, MarketDataType type) {
		int flag = TorleRelBase.flag;

		try {
			rh.getTradeTape().setValue(value);
			CttMessage message = CttDecoder.decode(data, CttFormat.DEFAULT);
			Iterator iterator = message.getEntries().iterator();
			while (iterator.hasNext()) {
				TradeEntry entry = (TradeEntry) iterator.next();
				this.getClient().getCttService().process(rh.getRecord(), entry, rh.getTradeTape());
				if (flag != 0) {
					return message.getResultCode();
				}
			}

			rh.fireUpdate();
			return message.getResultCode();
		} catch (Exception ex) {
			StringUtils.logException(ex);
		}

		return -1;
	}
}
