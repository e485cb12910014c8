/*
 * Reads one double as the index premium from future tick payloads, stores it on the record holder
 * and notifies the holder's listeners.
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

class IndexFuturePremiumTick extends TorleRelBase {
    IndexFuturePremiumTick() {
        super(162, "Index Future Premium");
    }

    @Override
    public boolean isValid(Record r, AbstractTorleRelTag.OverrideValidityCheck c) {
        return true;
    }

    @Override
    public boolean supportsFeature(FieldSet f) {
        // Every record passes isValid, but the tick supports only the FUTURE field set.
        return f == FieldSet.FUTURE;
    }

    @Override
    public int parseData(int arg0, double arg1, byte[] bytes, RecordHolder rec, int contractId, MarketDataType marketDataType) {
        DataInputStream input = new DataInputStream(new ByteArrayInputStream(bytes));
        double premium = 0.0;
        try {
            premium = input.readDouble();
            rec.setIndexPremium(premium);
        } catch (IOException e) {
            StringUtils.warn("Index premium parse error");
        }
        // The change event fires even when the read fails, in which case no premium was stored.
        rec.fireChanged();
        return -1;
    }
    
 
}
