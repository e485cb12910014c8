/*
 * Gathers a batch's commission answers into maps shared by its listeners: one text per algorithm,
 * the ids of the orders using each algorithm, and every id seen.
 */
package trader.order.proc;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jclient.OrderT;

import trader.order.CommissionService;

/**
 * Collects the commissions of a batch's algo orders by algorithm, to confirm each algorithm once.
 */
class BatchCommissionListener implements CommissionService.Listener
{
    final OrderSubmitter owner;
    final OrderT order;
    final Map texts;
    final Map orders;
    final Set orderIds;

    BatchCommissionListener(OrderSubmitter owner, OrderT order, Map texts, Map orders, Set orderIds)
    {
        this.owner = owner;
        this.order = order;
        this.texts = texts;
        this.orders = orders;
        this.orderIds = orderIds;
    }

    @SuppressWarnings("unchecked")
    public void onCommission(OrderT o, String text)
    {
        // Keys by the algorithm of the order this listener was made for; a later answer for the
        // same algorithm overwrites the earlier text.
        String algo = order.getStrategy().getAlgo();
        texts.put(algo, text);
        Set ids = (Set) orders.get(algo);
        if (ids == null)
            orders.put(algo, ids = new HashSet());
        ids.add(order.getId());
        orderIds.add(order.getId());
    }
}
