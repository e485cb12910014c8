package rallero;

/**
 * A subscriber of market data: it is kept by the subscriptions that request data for it.
 */
public interface Subscriber
{
}
