package trader.order.proc;

/**
 * A child order passed its checks: the next child is routed (the last one answers the parent).
 */
class ChildCallback implements SubmitCallback
{
    final OrderSubmitter owner;
    final int lineIndex;
    final OrderContext context;
    final SubmitCallback callback;

    ChildCallback(OrderSubmitter owner, int lineIndex, OrderContext context, SubmitCallback callback)
    {
        this.owner = owner;
        this.lineIndex = lineIndex;
        this.context = context;
        this.callback = callback;
    }

    public void proceed()
    {
        owner.routeLineAt(context, callback, lineIndex + 1);
    }

    public void cancel()
    {
        callback.cancel();
    }
}
