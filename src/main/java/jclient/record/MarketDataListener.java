package jclient.record;

/**
 * Marks a callback that is subscribed on a record to keep its market data requested.
 */
public interface MarketDataListener
{
}
