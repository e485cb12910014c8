/*
 * A tick type for top news. It reports under the tag name NEWS, uses the record's news security
 * type and news order, and creates a WideNewsSubscription as its handler. It is valid only when
 * the top news feature is enabled, at least one news provider covers the contract, and
 * TopNewsParser reports that it is available. Payloads go directly to TopNewsParser.parse.
 */
package torlerel;

import jccp.MarketDataType;

import jclient.RecordHolder;
import jclient.Record;

import jfix.FieldSet;

import jutils.StringUtils;

public class TopNewsTick extends TorleRelBase
{
	public TopNewsTick()
	{
		super(247, "Top_News");
	}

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

	@Override
	public String getTagName(Record paramRecord)
	{
		return "NEWS";
	}

	@Override
	public FieldSet getFieldSet(Record paramRecord)
	{
		return paramRecord.getNewsSecType();
	}

	@Override
	public jcomb.CalcInfo getCalcInfo(Record paramRecord)
	{
		return null;
	}

	@Override
	public int getDisplayOrder(Record paramRecord)
	{
		// A news order of 0 falls back to the general order. For example, news order 0 with order
		// 5 gives 5, and news order 3 gives 3.
		if (paramRecord.getNewsOrder() == 0) {
			return paramRecord.getOrder();
		}
		return paramRecord.getNewsOrder();
	}

	public TagTick createHandler(TickRequest paramTickRequest)
	{
		return new WideNewsSubscription(paramTickRequest, this);
	}

	@Override
	public boolean isValid(Record paramRecord, AbstractTorleRelTag.OverrideValidityCheck paramoverride)
	{
		// i is 1 only when all three conditions hold; any failing condition makes the record
		// invalid.
		int i = (!getClientConfig().getFeatures().getTopNews().isEnabled()) || (getClientConfig().getFeatures().getNews().getProviders().forContract(paramRecord.getConid()).length == 0) || (!feature.rss.reuters.TopNewsParser.isAvailable()) ? 0 : 1;

		return i != 0;
	}

	@Override
	public int parseData(int paramInt1, double paramDouble, byte[] paramArrayOfByte, RecordHolder paramRecordHolder, int paramInt2, MarketDataType paramMarketDataType)
	{
		try
		{
			feature.rss.reuters.TopNewsParser.parse(paramArrayOfByte, paramRecordHolder.getRecord());
		}
		catch (Exception localException)
		{
			StringUtils.logException("Top News parse error", localException);
		}
		// Parser exceptions are logged and swallowed, and -1 is returned either way.
		return -1;
	}

	/**
	 * Delegates to createHandler, so both entry points build the same WideNewsSubscription.
	 */
	@Override
	public TickHandler createTickHandler(TickRequest paramTickRequest)
	{
		return createHandler(paramTickRequest);
	}
}
