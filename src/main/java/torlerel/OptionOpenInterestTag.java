/*
 * Tag 101 for option records. parseTick reads two big-endian ints, call then put open interest,
 * and sets both on the record holder before firing an update.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jccp.MarketDataType;

import jclient.Record;
import jclient.RecordHolder;

import jfix.FieldSet;

import jutils.StringUtils;

public class OptionOpenInterestTag extends TorleRelBase {

	public OptionOpenInterestTag() {
		super(101, "Option Open Interest");
	}

	@Override
	public boolean isValid(Record rec, AbstractTorleRelTag.OverrideValidityCheck check) {
		int flag = TorleRelBase.flag;
		FieldSet fs = rec.getSecType();
		if (flag == 0 && fs == FieldSet.OPTION) {
			return true;
		}

		// Besides the OPTION set itself, any security type whose isOption() holds passes.
		return fs.isOption();
	}

	@Override
	public int parseTick(int tickType, double value, byte[] bytes, RecordHolder rh, int position, MarketDataType type) {
		ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		DataInputStream dis = new DataInputStream(bais);

		try {
			int callInterest = dis.readInt();
			int putInterest = dis.readInt();
			rh.setCallOpenInterest(callInterest);
			rh.setPutOpenInterest(putInterest);
			rh.fireUpdate();
		} catch (IOException ex) {
			StringUtils.logError("option open interest parse error");
		}

		return -1;
	}
}
