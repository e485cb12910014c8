package trader.order.proc;

import jclient.OrderT;

/**
 * Waits for the answer to the contract's caution: once read, the order goes on to the notices
 * and the commission.
 */
class TextPainter implements SubmitCallback
{
    final OrderSubmitter owner;
    final OrderT order;
    final OrderContext context;
    final SubmitCallback callback;

    TextPainter(OrderSubmitter owner, OrderT order, OrderContext context, SubmitCallback callback)
    {
        this.owner = owner;
        this.order = order;
        this.context = context;
        this.callback = callback;
    }

    public void proceed()
    {
        owner.checkGroupAllocationStep(context, callback);
    }

    public void cancel()
    {
        callback.cancel();
    }
}
