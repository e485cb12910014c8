/*
 * Reads three big-endian ints from the payload into a ShortSaleExemption stored on the record
 * holder. The tick is valid only for records that are short-sale eligible and not restricted.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import jccp.MarketDataType;

import jclient.RecordHolder;
import jclient.ShortSaleExemption;
import jclient.Record;

import jfix.FieldSet;

import jutils.StringUtils;

public class ShortSaleExemptTick extends TorleRelBase
{
	public ShortSaleExemptTick()
	{
		super(399, "SShortEx");
	}

	@Override
	public boolean supportsFeature(FieldSet paramFieldSet)
	{
		return false;
	}

	@Override
	public boolean isValid(Record paramRecord, AbstractTorleRelTag.OverrideValidityCheck paramoverride)
	{
		return (paramRecord.isShortSaleEligible()) && (!paramRecord.isShortSaleRestricted());
	}

	@Override
	public int parseData(int paramInt1, double paramDouble, byte[] paramArrayOfByte, RecordHolder paramRecordHolder, int paramInt2, MarketDataType paramMarketDataType)
	{
		try
		{
			DataInputStream localDataInputStream = new DataInputStream(new ByteArrayInputStream(paramArrayOfByte));
			int i = localDataInputStream.readInt();
			int j = localDataInputStream.readInt();
			int k = localDataInputStream.readInt();
			// The first int is a flag, and only 1 counts as true. The other two are multiplied by
			// 1000L, so 90 becomes 90000L; the long literal keeps the product in long arithmetic.
			paramRecordHolder.setShortSaleExemption(new ShortSaleExemption(i == 1, j * 1000L, k * 1000L));
		}
		catch (Exception localException)
		{
			// On a short payload the setter never runs, so the holder keeps its previous
			// exemption.
			StringUtils.logException("ssx parse error", localException);
		}
		return -1;
	}
}
