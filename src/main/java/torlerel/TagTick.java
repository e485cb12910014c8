/*
 * A subscription that carries a text label, sent as the extra field of its subscription entry. It
 * also remembers the last value reported for the TOP market data type. Subscribers passed to the
 * constructor are added at once.
 */
package torlerel;

import java.util.Set;

import jccp.MarketDataType;

import jclient.Record;
import jclient.SubscriptionEntry;

import rallero.TagSource;

public class TagTick extends TorleRelSubscription implements TagSource
{
    private int topValue;
    private final String label;

    public String getLabel()
    {
        return label;
    }

    public int getTopValue()
    {
        return topValue;
    }
	
	public TagTick(final TickContext source,TorleRelBase tick,String label,Set subscribers)
	{
	    super(source,tick);
	    this.label = label;
		
		addSubscribers(subscribers);
	}

	public final void updateTopValue(int value, MarketDataType marketDataType)
	{
	    // Updates for other market data types are ignored, so getTopValue reflects only TOP data
	    // and is 0 until the first TOP update.
	    if(marketDataType == MarketDataType.TOP) topValue = value;
	}	
	
	@Override
	public SubscriptionEntry createSubscription(final Record r,final MarketDataType defaultUsage,boolean refresh) {
	    SubscriptionEntry entry = new SubscriptionEntry(this,r,getHandler().getExchangeCode(r),getHandler().getTickType(r),getHandler().getFeatureFor(r),getHandler().getBookType(),getHandler().getDisplayName(),getHandler().getCombo(r),r.getSymbol(),r.getCurrency(),r.getExpiry(),r.getStrike(),label,false,defaultUsage);
		entry.setDisabled(false);
		// A fallback is set only when one exists for the usage and the entry does not already have
		// one.
		if(hasFallback(defaultUsage) && entry.getFallback() == null) entry.setFallback(getFallback(defaultUsage));
		return entry;
	}
}
