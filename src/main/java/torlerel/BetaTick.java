/*
 * Delivers beta values to the first subscriber of the tick handler whose top value matches the
 * request id, but only when that subscriber is a BetaListener. The payload is two big-endian
 * doubles. Non-finite values drop the update silently. A read failure sends an error update
 * carrying a time sixty seconds ahead. Nothing is parsed when the record's tick registry has no
 * handlers.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

import jccp.MarketDataType;

import jclient.RecordHolder;
import jclient.Record;

import jfix.FieldSet;

import jutils.StringUtils;

public class BetaTick extends TorleRelBase
{
	/**
	 * Equal to the 60000L offset that parseData adds to the current time in the error update.
	 */
	public static final int ERROR_TIMEOUT_MS = 60000;

	@Override
	public boolean supportsFeature(FieldSet paramFieldSet)
	{
		return false;
	}

	@Override
	public boolean isDeferred()
	{
		return false;
	}

	public BetaTick()
	{
		super(393, "Beta");
	}

	public void reportInvalidMapping(byte[] paramArrayOfByte, RecordHolder paramRecordHolder, int paramInt)
	{
		StringUtils.logWarning("Incorrect beta mapping");
	}

	@Override
	public int parseData(int paramInt1, double paramDouble, byte[] paramArrayOfByte, RecordHolder paramRecordHolder, int paramInt2, MarketDataType paramMarketDataType)
	{
		Set localSet = paramRecordHolder.getRecord().getTickRegistry().getHandlers();
		// With no registered handlers, the data has no recipient, so it is dropped before the
		// payload is read.
		if (localSet.size() == 0)
		{
			StringUtils.logInfo("Ignore beta data: no subcriber anymore");
			return -1;
		}
		DataInputStream localDataInputStream = new DataInputStream(new ByteArrayInputStream(paramArrayOfByte));
		try
		{
			double d1 = localDataInputStream.readDouble();
			double d2 = localDataInputStream.readDouble();

			// NaN or infinity in either value discards the update without notifying anyone.
			if ((Double.isNaN(d1)) || (Double.isInfinite(d1)) || (Double.isNaN(d2)) || (Double.isInfinite(d2))) {
				return -1;
			}
			Iterator localIterator = localSet.iterator();
			while (localIterator.hasNext())
			{
				TagTick localTagTick = (TagTick)localIterator.next();
				// paramInt1 identifies the request, and handlers for other requests are skipped.
				if (localTagTick.getTopValue() == paramInt1)
				{
					rallero.MarketDataListener localMarketDataListener = null;
					int i = localTagTick.getSubscriberCount();
					if (i > 0) {
						localMarketDataListener = (rallero.MarketDataListener)localTagTick.getSubscribers().iterator().next();
					}
					if ((localMarketDataListener instanceof feature.hedging.BetaListener))
					{
						// Double.MAX_VALUE in either field marks a missing beta, so the listener
						// receives BetaValue.EMPTY instead of a value.
						feature.hedging.BetaValue localBetaValue = (d1 != Double.MAX_VALUE) && (d2 != Double.MAX_VALUE) ? new feature.hedging.BetaValue(d1, d2) : feature.hedging.BetaValue.EMPTY;

						((feature.hedging.BetaListener)localMarketDataListener).onBeta(new feature.hedging.BetaUpdate(localBetaValue));
					}
					// Only the first handler of this request is considered
					break;
				}
			}
		} catch (IOException localIOException) {
			// On a short payload, the matching handler's listener gets an error update instead. It
			// carries the exception message and a time of now plus 60000 ms.
			StringUtils.logError("beta parse error");

			Iterator localIterator2 = localSet.iterator();

			while (localIterator2.hasNext())
			{
				TagTick localTagTick = (TagTick)localIterator2.next();
				if (localTagTick.getTopValue() == paramInt1)
				{
					rallero.MarketDataListener localMarketDataListener = null;
					int k = localTagTick.getSubscriberCount();

					localMarketDataListener = k > 0 ? (rallero.MarketDataListener)localTagTick.getSubscribers().iterator().next() : null;
					if ((localMarketDataListener instanceof feature.hedging.BetaListener))
					{
						((feature.hedging.BetaListener)localMarketDataListener).onBetaError(new feature.hedging.BetaUpdate(localIOException.getMessage(), System.currentTimeMillis() + 60000L));
					}
					break;
				}
			}

			return -1;
		}
		return -1;
	}

	@Override
	public boolean isValid(Record paramRecord, AbstractTorleRelTag.OverrideValidityCheck paramoverride)
	{
		// A record is valid only when it is not excluded, not blocked and not marked unavailable
		// for beta.
		return (!Record.isBetaExcluded(paramRecord)) && (!paramRecord.isBetaBlocked()) && (!paramRecord.isBetaUnavailable());
	}
}
