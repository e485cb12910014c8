package trader.common;

import jclient.Record;

/**
 * The underlying that a set of option records shares (taken from the first record).
 */
public class QuoteSnapshot
{
    private final int underlyingId;

    public QuoteSnapshot(Record[] records)
    {
        underlyingId = records[0].getUnderlyingConid();
    }

    public int getUnderlyingId()
    {
        return underlyingId;
    }
}
