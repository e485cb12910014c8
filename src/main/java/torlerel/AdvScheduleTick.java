/*
 * Parses an average-daily-volume schedule payload into the record holder's schedule data and
 * notifies listeners when the data changes. An empty payload clears the schedule. Otherwise three
 * doubles and one to three ints are read big-endian. Non-positive or non-finite doubles, and
 * negative or Integer.MAX_VALUE ints, are replaced by marker values before they are stored.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import jccp.MarketDataType;

import jclient.RecordHolder;
import jclient.record.AdvScheduleData;
import jclient.record.RecordChangeEnum;
import jclient.Record;

import jfix.FieldSet;

import jutils.StringUtils;

public class AdvScheduleTick extends TorleRelBase
{
	@Override
	public boolean supportsFeature(FieldSet paramFieldSet)
	{
		return false;
	}

	@Override
	public boolean isRealtimeSupported()
	{
		return true;
	}

	public AdvScheduleTick()
	{
		super(402, "ADVSchedule");
	}

	@Override
	public boolean isValid(Record paramRecord, AbstractTorleRelTag.OverrideValidityCheck paramoverride)
	{
		return paramRecord.getSecType().supportsAdvSchedule();
	}

	@Override
	public int parseData(int paramInt1, double paramDouble, byte[] paramArrayOfByte, RecordHolder paramRecordHolder, int paramInt2, MarketDataType paramMarketDataType)
	{
		try
		{
			AdvScheduleData localAdvScheduleData = paramRecordHolder.getAdvSchedule();
			// An empty array means there is no schedule, so the data is cleared instead of read.
			if (paramArrayOfByte.length > 0)
			{
				DataInputStream localDataInputStream = new DataInputStream(new ByteArrayInputStream(paramArrayOfByte));

				double d1 = sanitizeDouble(localDataInputStream.readDouble());
				double d2 = sanitizeDouble(localDataInputStream.readDouble());
				double d3 = sanitizeDouble(localDataInputStream.readDouble());

				int i = sanitizeInt(localDataInputStream.readInt());

				// The last two ints are optional. A 28-byte payload (3×8 + 4) sets both to 0. Only
				// the first of the two is sanitized.
				int j = localDataInputStream.available() > 0 ? sanitizeInt(localDataInputStream.readInt()) : 0;
				int k = localDataInputStream.available() > 0 ? localDataInputStream.readInt() : 0;

				localAdvScheduleData.set(d1, d2, d3, i, j, k);
			}
			else
			{
				localAdvScheduleData.clear();
			}
			// When markChanged reports no change, listeners are not notified and the method
			// returns at once.
			if (!paramRecordHolder.markChanged(RecordChangeEnum.AVERAGE_DAILY_VOLUME_SCHEDULE)) {
				return -1;
			}
			paramRecordHolder.notifyListeners();
		}
		catch (Exception localException)
		{
			StringUtils.logException("ADV Schedule parse error", localException);
		}

		return -1;
	}

	private double sanitizeDouble(double paramDouble)
	{
		// For example, 0.0, -1.5 and NaN all become Double.MAX_VALUE, while 2.5 passes through
		// unchanged.
		if ((Double.isInfinite(paramDouble)) || (Double.isNaN(paramDouble)) || (paramDouble <= 0.0D)) {
			return Double.MAX_VALUE;
		}
		return paramDouble;
	}

	private int sanitizeInt(int paramInt)
	{
		// For example, -3 and Integer.MAX_VALUE become 0, while 7 passes through unchanged.
		if ((paramInt < 0) || (paramInt == Integer.MAX_VALUE)) {
			return 0;
		}
		return paramInt;
	}
}
