package trader.order.proc;

/**
 * After the pre-submit warnings: the order is queued (penny price, caution, notices, children).
 */
class PreSubmitCallback implements SubmitCallback
{
    final OrderSubmitter owner;
    final SubmitCallback callback;
    final OrderContext context;

    PreSubmitCallback(OrderSubmitter owner, SubmitCallback callback, OrderContext context)
    {
        this.owner = owner;
        this.callback = callback;
        this.context = context;
    }

    public void proceed()
    {
        owner.queueOrder(context, callback);
    }

    public void cancel()
    {
        callback.cancel();
    }
}
