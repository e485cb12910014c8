/*
 * This subscription produces no server subscription entry. Instead it registers itself with
 * MovingAverageRegistry for its record and key, and writes each value the registry delivers into
 * the record's market data. Registration happens on a successful addSubscriber and is dropped by
 * removeSubscriber or cancel.
 */
package torlerel;

import feature.algotrader.TimeUnit;
import feature.algotrader.movingaverages.MovingAverageListener;
import feature.algotrader.movingaverages.MovingAverageRegistry;
import feature.algotrader.movingaverages.MovingAverageRequest;

import jccp.MarketDataType;

import jclient.Record;
import jclient.SubscriptionEntry;

import jcolumn.MovingAverageKey;

import rallero.Subscriber;

public class MovingAverageTick extends TorleRelSubscription implements MovingAverageListener
{
    private final MovingAverageKey key;
    
    public MovingAverageTick(TickContext tickSource,TorleRelBase tickBase,MovingAverageKey key)
    {
        super(tickSource,tickBase);
        this.key=key;
    }

    @Override
    public SubscriptionEntry createSubscription(Record r, MarketDataType defaultUsage, boolean refresh)
    {
        // Returning null means no subscription entry is built for this tick; values arrive only
        // through updateValue.
        return null;
    }

    @Override
    public synchronized boolean addSubscriber(Subscriber ob)
    {
       // Placeholder records are refused before any subscriber is added.
       if(Record.isPlaceholder(getTickSource().getRecord()))
           return false;

       boolean subscribed = super.addSubscriber(ob);
       // The request uses the key's algorithm, length and offset, and converts the key's duration
       // into a TimeUnit.
       if(subscribed)
           MovingAverageRegistry.subscribe(this,new MovingAverageRequest(getTickSource().getRecord(),key.getType().algorithm(),key.getLength(),TimeUnit.getFromDuration(key.getDuration()),key.getOffset()));
       return subscribed;
    }

    @Override
    public synchronized boolean removeSubscriber(Subscriber ob)
    {
        boolean result = super.removeSubscriber(ob);
        // The registry is told to unsubscribe on every successful removal, just as it is told to
        // subscribe on every successful add.
        if(result)
            MovingAverageRegistry.unsubscribe(this);
        return result;
    }

    public void cancel(String cause)
    {
        MovingAverageRegistry.unsubscribe(this);
    }
    
    public void updateValue(double value)
    {
        // The value is stored under this tick's key, and then the market data's listeners are
        // notified.
        getTickSource().getRecord().getMarketData().setMovingAverage(key,value);
        getTickSource().getRecord().getMarketData().fireChanged();
    }
}
