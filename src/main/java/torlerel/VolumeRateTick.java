/*
 * Reads a volume rate as one double, stores it in the tick data for the incoming market data type
 * and fires tick listeners; combo records are not valid.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import jccp.MarketDataType;

import jclient.Record;
import jclient.RecordHolder;

import jutils.StringUtils;

public class VolumeRateTick extends TorleRelBase {
    @Override
    public boolean usesIndexFeed() {
        return true;
    }

    public VolumeRateTick() {
        super(295, "VolumeRate");
    }

    @Override
    public boolean isValid(final Record record, AbstractTorleRelTag.OverrideValidityCheck c) {
        return !Record.isCombo(record);
    }

    @Override
    public int parseData(int arg0, double arg1, byte[] bytes, RecordHolder rec, int contractId, MarketDataType marketDataType) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
            // If the read fails, the tick data is not touched and only a warning with this tick's
            // key is logged.
            double volume = in.readDouble();
            getTickData(rec, marketDataType).setVolumeRate(volume);
            fireTickData(rec, marketDataType);
        } catch (Exception e) {
            StringUtils.warn(getKey() + " processing error " + e.getMessage());
        }
        return -1;
    }
}
