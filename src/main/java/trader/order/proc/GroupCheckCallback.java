package trader.order.proc;

import jclient.OrderT;

/**
 * The group allocation was confirmed through the server bridge: the allocation checks go on.
 */
class GroupCheckCallback implements SubmitCallback
{
    final OrderSubmitter owner;
    final OrderContext context;
    final OrderT order;
    final SubmitCallback callback;

    GroupCheckCallback(OrderSubmitter owner, OrderContext context, OrderT order, SubmitCallback callback)
    {
        this.owner = owner;
        this.context = context;
        this.order = order;
        this.callback = callback;
    }

    public void proceed()
    {
        owner.checkGroupAllocation(context, order, callback);
    }

    public void cancel()
    {
        callback.cancel();
    }
}
