/*
 * Links the algo commission confirmation to the next routing step: proceed routes the children of
 * the submission's order with the same callback, and cancel passes up unchanged.
 */
package trader.order.proc;

/**
 * The algo commission was confirmed: the children are routed next.
 */
class CommissionCallback implements SubmitCallback
{
    final OrderSubmitter owner;
    final SubmitCallback callback;
    final OrderContext context;

    CommissionCallback(OrderSubmitter owner, SubmitCallback callback, OrderContext context)
    {
        this.owner = owner;
        this.callback = callback;
        this.context = context;
    }

    public void proceed()
    {
        owner.routeChildren(context, callback);
    }

    public void cancel()
    {
        callback.cancel();
    }
}
