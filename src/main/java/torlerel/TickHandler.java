package torlerel;

import jccp.MarketDataType;

import jclient.Record;
import jclient.SubscriptionEntry;

import rallero.Subscriber;

/**
 * The subscription of one tag on one record: it keeps the subscribers and builds the entry that
 * goes into the market-data request.
 */
public interface TickHandler
{
  TorleRelBase getHandler();

  boolean addSubscriber(Subscriber subscriber);

  boolean removeSubscriber(Subscriber subscriber);

  int getSubscriberCount();

  java.util.Set getSubscribers();

  SubscriptionEntry createSubscription(Record r, MarketDataType defaultUsage, boolean refresh);
}
