/*
 * Tag 236, without snapshot support, reads one big-endian int from the payload and stores it as
 * the record's inventory quantity. parseTick returns -1 on every path and fires no update.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import jccp.MarketDataType;

import jclient.Record;
import jclient.RecordHolder;

import jfix.FieldSet;

import jutils.StringUtils;

public class InventoryTag extends TorleRelBase {

	@Override
	public boolean supportsSnapshot() {
		return false;
	}

	public InventoryTag() {
		super(236, "inventory");
	}

	@Override
	public int parseTick(int tickType, double value, byte[] data, RecordHolder rh, int position, MarketDataType type) {
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bais);
			int val = dis.readInt();
			rh.getRecord().getInventory().setQuantity(val);
		} catch (Exception ex) {
			// A payload under four bytes makes readInt throw; the error is logged and the quantity
			// keeps its old value.
			StringUtils.logFailure("Shortable parse error", ex);
		}
		return -1;
	}

	@Override
	public boolean isValid(Record record, AbstractTorleRelTag.OverrideValidityCheck check) {
		int flag = TorleRelBase.flag;
		FieldSet secType = record.getSecType();
		// With TorleRelBase.flag zero a STOCK record passes at once; otherwise an equity type, a
		// shortable record or the INVENTORY type passes, and anything else is rejected.
		if (flag == 0) {
			if (secType == FieldSet.STOCK) {
				return true;
			}

			secType = record.getSecType();
		}

		boolean valid = secType.isEquity();
		if (flag != 0) {
			return valid;
		}

		if (!valid) {
			if (!record.isShortable()) {
				if (record.getSecType() != FieldSet.INVENTORY) {
					return false;
				}
			}
		}

		return true;
	}
}
