/*
 * Tag 370 for bond records, valid only while the participation monitor feature is on and the
 * record is monitored. parseTick applies the payload to the record holder through
 * ParticipationData and returns -1.
 */
package torlerel;

import feature.ctt.BondTypeManager$BondType;
import feature.pm.ParticipationData;

import jccp.MarketDataType;

import jclient.Record;
import jclient.RecordHolder;

import jfix.FieldSet;

public class ParticipationMonitorTag extends BondTorleRelTag {

	public ParticipationMonitorTag(BondTypeManager$BondType bondType) {
		super(370, "ParticipationMonitor", bondType);
	}

	@Override
	public boolean isValid(Record rec, AbstractTorleRelTag.OverrideValidityCheck check) {
		int flag = TorleRelBase.flag;
		boolean pmActive;
		if (this.getClient().getFeatures().isParticipationMonitorEnabled()) {
			if (flag == 0 && rec.getSecType() != FieldSet.BOND) {
				return false;
			}

			pmActive = rec.getParticipationState().isMonitored();
			if (flag != 0 || pmActive) {
				return pmActive;
			}

			// Asked only when the record's own participation state says not monitored. The lookup
			// uses this tag's bond exchange with the record's conid, symbol, type, currency and
			// description; a false answer here, like a disabled feature, ends in false.
			pmActive = this.getClient().lookupParticipation(rec.getConid(), this.getExchange(), rec.getSymbol(), rec.getSecType(), rec.getCurrency(), rec.getDescription()).isMonitored();
			if (flag != 0 || pmActive) {
				return pmActive;
			}
		}

		pmActive = false;
		return pmActive;
	}

	@Override
	public int parseTick(int tickType, double value, byte[] bytes, RecordHolder rh, int position, MarketDataType type) {
		new ParticipationData(bytes).applyTo(rh);
		return -1;
	}
}
