package trader.order;

/**
 * Told when an order of an order entry changed.
 */
public interface OrderListener
{
  void onOrderUpdated();
}
