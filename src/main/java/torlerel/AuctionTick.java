/*
 * Decodes an auction payload into a record holder. Volume, imbalance and price are always read.
 * Records whose security type is FieldSet.EXTENDED also get bid and ask prices and sizes, then low
 * and high prices. Before the extended fields are stored, each one that differs from the holder's
 * current value sends the old value to the record's previous-values tracker. Listeners are
 * notified once, after all setters have run; a read failure is logged and skips the notify.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jccp.MarketDataType;

import jclient.RecordHolder;
import jclient.Record;

import jfix.FieldSet;

import jutils.StringUtils;

public class AuctionTick extends TorleRelBase
{
	public AuctionTick()
	{
		super(225, "Auction");
	}

	@Override
	public int parseData(int paramInt1, double paramDouble, byte[] paramArrayOfByte, RecordHolder paramRecordHolder, int paramInt2, MarketDataType paramMarketDataType)
	{
		try
		{
			DataInputStream localDataInputStream = new DataInputStream(new ByteArrayInputStream(paramArrayOfByte));
			// The layout is big-endian: two ints, a float, then two ints that are read and
			// discarded. That is 20 bytes before the optional extended section.
			int i = localDataInputStream.readInt();
			int j = localDataInputStream.readInt();
			// The float is widened to double, so the price keeps only float precision.
			double d1 = localDataInputStream.readFloat();
			localDataInputStream.readInt();
			localDataInputStream.readInt();
			paramRecordHolder.setAuctionVolume(i);
			paramRecordHolder.setAuctionImbalance(j);
			paramRecordHolder.setAuctionPrice(d1);
			// The extended fields are read in this order: bid price, ask price, bid size, ask
			// size, low price, high price. A payload that ends early gives markers for the
			// remaining fields instead of an exception.
			if (paramRecordHolder.getRecord().getSecType() == FieldSet.EXTENDED)
			{
				double d2 = readPrice(localDataInputStream);
				double d3 = readPrice(localDataInputStream);
				int n = readVolume(localDataInputStream);
				int i1 = readVolume(localDataInputStream);
				double d4 = readPrice(localDataInputStream);
				double d5 = readPrice(localDataInputStream);
				// Old values are passed on before the setters below overwrite them. If these steps
				// were reordered, the new value would be recorded as the previous one.
				if (d2 != paramRecordHolder.getAuctionBidPrice()) {
					paramRecordHolder.getRecord().getPreviousValues().onBidChanged(paramRecordHolder.getAuctionBidPrice());
				}
				if (d3 != paramRecordHolder.getAuctionAskPrice()) {
					paramRecordHolder.getRecord().getPreviousValues().onAskChanged(paramRecordHolder.getAuctionAskPrice());
				}
				if (n != paramRecordHolder.getAuctionBidSize()) {
					paramRecordHolder.getRecord().getPreviousValues().onBidChanged(paramRecordHolder.getAuctionBidSize());
				}
				if (i1 != paramRecordHolder.getAuctionAskSize()) {
					paramRecordHolder.getRecord().getPreviousValues().onAskChanged(paramRecordHolder.getAuctionAskSize());
				}
				paramRecordHolder.setAuctionBidPrice(d2);
				paramRecordHolder.setAuctionBidSize(n);
				paramRecordHolder.setAuctionAskPrice(d3);
				paramRecordHolder.setAuctionAskSize(i1);
				paramRecordHolder.setAuctionLowPrice(d4);
				paramRecordHolder.setAuctionHighPrice(d5);
			}
			paramRecordHolder.notifyListeners();
		}
		catch (Exception localException)
		{
			StringUtils.logException("auction parse error", localException);
		}
		// Returns -1 every time, whether parsing succeeded or failed.
		return -1;
	}

	private double readPrice(DataInputStream paramDataInputStream)
		throws IOException
	{
		// When the stream is exhausted, the price becomes Double.MAX_VALUE instead of an
		// EOFException being thrown.
		if (paramDataInputStream.available() <= 0) {
			return Double.MAX_VALUE;
		}
		double d = paramDataInputStream.readFloat();
		if (d != Double.MAX_VALUE) {
			return d;
		}
		if (d != Double.MIN_VALUE) {
			return d;
		}
		if (Double.isNaN(d)) {
			return d;
		}
		return Double.MAX_VALUE;
	}

	private int readVolume(DataInputStream paramDataInputStream)
		throws IOException
	{
		// Works like readPrice: when no bytes remain, the result is Integer.MAX_VALUE.
		if (paramDataInputStream.available() > 0)
		{
			int i = paramDataInputStream.readInt();
			if (i != Integer.MAX_VALUE) {
				return i;
			}
			if (i != Integer.MIN_VALUE) {
				return i;
			}
		}
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isValid(Record paramRecord, AbstractTorleRelTag.OverrideValidityCheck paramoverride)
	{
		String str = paramRecord.getExchange();

		// Stocks on ARCA, CBSX or NYSE are always valid. Every other record depends on its
		// auction-eligible or auction-permission flag.
		if (paramRecord.getSecType() == FieldSet.STOCK)
		{
			if ("ARCA".equals(str)) {
				return true;
			}
			if ("CBSX".equals(str)) {
				return true;
			}
			if ("NYSE".equals(str)) {
				return true;
			}
		}
		return (paramRecord.isAuctionEligible()) || (paramRecord.hasAuctionPermission());
	}
}
