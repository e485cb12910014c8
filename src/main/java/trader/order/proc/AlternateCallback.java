package trader.order.proc;

/**
 * The cross partner's routing ended: its answer is the order's.
 */
class AlternateCallback implements SubmitCallback
{
    final OrderSubmitter owner;
    final SubmitCallback callback;

    AlternateCallback(OrderSubmitter owner, SubmitCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    public void proceed()
    {
        callback.proceed();
    }

    public void cancel()
    {
        callback.cancel();
    }
}
