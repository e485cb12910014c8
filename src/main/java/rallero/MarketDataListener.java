package rallero;

/**
 * A subscriber that receives the data of a tick subscription (beta, news...).
 */
public interface MarketDataListener extends Subscriber
{
}
