/*
 * Tag 384 for bond records that passes each payload to the record holder's RFQ state. Any
 * exception from that update is logged, and parseTick returns -1 in every case.
 */
package torlerel;

import feature.ctt.BondTypeManager$BondType;

import jccp.MarketDataType;

import jclient.Record;
import jclient.RecordHolder;

import jfix.FieldSet;

import jutils.StringUtils;

public class RfqTickRespTag extends BondTorleRelTag {

	public RfqTickRespTag(BondTypeManager$BondType bondType) {
		super(384, "RfqTickRespTag", bondType);
	}

	@Override
	public boolean isValid(Record record, AbstractTorleRelTag.OverrideValidityCheck check) {
		return record.getSecType() == FieldSet.BOND;
	}

	@Override
	public int parseTick(int tickType, double value, byte[] bytes, RecordHolder rh, int position, MarketDataType type) {
		try {
			rh.getRfqState().update(bytes);
		} catch (Exception ex) {
			StringUtils.logException(ex);
		}

		return -1;
	}
}
