/*
 * Decodes warrant implied-volatility ticks, stores them as an ImpliedVolatilityValue in the tick
 * data for a market data type, and fires tick listeners. parseData and publishTop both go through
 * publishImpVol, which builds the value from the same six fields. The payload is two doubles and
 * two ints. Depending on the volume, two more doubles follow with the lower and upper contract
 * volatilities.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import jccp.MarketDataType;

import jclient.ImpliedVolatilityValue;
import jclient.Record;
import jclient.RecordHolder;

import jfix.FieldSet;

import jutils.StringUtils;

public class IbWarrantImpVolCompeteTick extends TorleRelBase {
    public static final String TICK_NAME = "IBWarrantImpVolCompeteTick";

    @Override
    public boolean usesIndexFeed() {
        return true;
    }

    public IbWarrantImpVolCompeteTick() {
        super(391, TICK_NAME);
    }

    private void publishImpVol(double marketImpVol, double bidImpVol, int openInterest, int volume, double lowerCtrctImpVol, double upperCtrctImpVol, RecordHolder o, MarketDataType marketDataType) {
        final ImpliedVolatilityValue vi = new ImpliedVolatilityValue(marketImpVol, bidImpVol, openInterest, volume, lowerCtrctImpVol, upperCtrctImpVol);
        getTickData(o, marketDataType).setImpliedVolatility(vi);
        fireTickData(o, marketDataType);
    }

    public void publishTop(double marketImpVol, double bidImpVol, int openInterest, int volume, double lowerCtrctImpVol, double upperCtrctImpVol, RecordHolder o) {
        publishImpVol(marketImpVol, bidImpVol, openInterest, volume, lowerCtrctImpVol, upperCtrctImpVol, o, MarketDataType.TOP);
    }

    @Override
    public int parseData(int arg0, double arg1, byte[] bytes, RecordHolder rec, int contractId, MarketDataType marketDataType) {
        // Each field starts at its type's MAX_VALUE, so any part the stream cannot supply is
        // published as that value rather than as zero.
        double marketImpVol = Double.MAX_VALUE;
        double bidImpVol = Double.MAX_VALUE;
        int openInterest = Integer.MAX_VALUE;
        int volume = Integer.MAX_VALUE;
        double lowerCtrctImpVol = Double.MAX_VALUE;
        double upperCtrctImpVol = Double.MAX_VALUE;

        DataInputStream stream = new DataInputStream(new ByteArrayInputStream(bytes));

        // A short stream stops at the first missing field, and that field and every later one in
        // this block keep their defaults.
        try {
            marketImpVol = stream.readDouble();
            bidImpVol = stream.readDouble();
            openInterest = stream.readInt();
            volume = stream.readInt();
        } catch (Exception e) {
            StringUtils.err("IB Warrant Implied Volatility parse error", e);
        }

        // When StringUtils.isUnset reports the volume as unset, or the volume is -1, the contract
        // volatilities are not read and stay at Double.MAX_VALUE. Otherwise each is read in its
        // own try, so a missing upper value does not discard the lower one.
        boolean isMMK = StringUtils.isUnset(volume);

        if (!isMMK) {
            boolean notMarketVolume = volume != -1;

            if (notMarketVolume) {
                try {
                    lowerCtrctImpVol = stream.readDouble();
                } catch (Exception e) {
                    StringUtils.err("IB Warrant Low Contract IV parse error", e);
                }

                try {
                    upperCtrctImpVol = stream.readDouble();
                } catch (Exception e) {
                    StringUtils.err("IB Warrant High Contract IV parse error", e);
                }
            }
        }

        // Publishing happens even after parse errors, using whatever fields were read.
        publishImpVol(marketImpVol, bidImpVol, openInterest, volume, lowerCtrctImpVol, upperCtrctImpVol, rec, marketDataType);

        return -1;
    }

    @Override
    public boolean isValid(Record record, AbstractTorleRelTag.OverrideValidityCheck c) {
        return FieldSet.WARRANT.equals(record.getSecType());
    }
}
