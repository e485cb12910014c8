/*
 * Decodes the IB rate tick, a single double, and stores it on the record holder; only non-null
 * records that support an IB rate are accepted.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import jccp.MarketDataType;

import jclient.Record;
import jclient.RecordHolder;

import jutils.StringUtils;

public class IbRateTick extends TorleRelBase {
    public IbRateTick() {
        super(381, "IB Rate");
    }

    @Override
    public boolean isValid(Record r, AbstractTorleRelTag.OverrideValidityCheck c) {
        return r != null && r.supportsIbRate();
    }

    @Override
    public int parseData(int arg0, double arg1, byte[] bytes, RecordHolder o, int arg3, MarketDataType marketDataType) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));

            // A payload shorter than eight bytes throws here; the error is logged and the holder's
            // rate is not set.
            double ibRate = in.readDouble();
            o.setIbRate(ibRate);
        } catch (Exception e) {
            StringUtils.err("IB Rate parse error", e);
        }

        return -1;
    }
}
