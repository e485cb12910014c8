package trader.order;

import jclient.OrderT;

/**
 * The commission of algo orders: the text in which the algorithm's provider states it.
 */
public class CommissionService
{
    /** Hears the commission of an order. */
    public interface Listener
    {
        void onCommission(OrderT order, String text);
    }

    /** Answers the listener with the commission of the order's algorithm; nothing for other orders. */
    public void request(OrderT order, Listener listener)
    {
        if (order.getStrategy().isAlgo())
            listener.onCommission(order, order.getStrategy().getCommission());
    }
}
