/*
 * Reads one big-endian int as the trade count into the statistics for the given market data type,
 * then flushes them. Historical data is supported, and records excluded from trade counts are
 * invalid.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import jccp.MarketDataType;

import jclient.RecordHolder;
import jclient.Record;

import jutils.StringUtils;

public class TradeCountTick extends TorleRelBase
{
	@Override
	public boolean isHistoricalSupported()
	{
		return true;
	}

	public TradeCountTick()
	{
		super(293, "TradeCount");
	}

	@Override
	public boolean isValid(Record paramRecord, AbstractTorleRelTag.OverrideValidityCheck paramoverride)
	{
		return !Record.isTradeCountExcluded(paramRecord);
	}

	@Override
	public int parseData(int paramInt1, double paramDouble, byte[] paramArrayOfByte, RecordHolder paramRecordHolder, int paramInt2, MarketDataType paramMarketDataType)
	{
		try
		{
			DataInputStream localDataInputStream = new DataInputStream(new ByteArrayInputStream(paramArrayOfByte));
			int i = localDataInputStream.readInt();
			getStats(paramRecordHolder, paramMarketDataType).setTradeCount(i);
			// The flush comes after the set, so the flushed statistics include the new count. On a
			// short payload neither step runs, and only the exception message is logged.
			flushStats(paramRecordHolder, paramMarketDataType);
		}
		catch (Exception localException)
		{
			StringUtils.logError(getName() + " processing error " + localException.getMessage());
		}
		return -1;
	}
}
