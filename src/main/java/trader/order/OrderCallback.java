package trader.order;

import jclient.OrderRequest;

/**
 * Told of each order a request makes.
 */
public interface OrderCallback
{
  void onOrder(OrderRequest order, OrderContext context);
}
