package trader.order.proc;

/**
 * Waits for the penny-price answer (one answer serves every order queued meanwhile): a confirmed
 * order goes on to the caution and notice checks.
 */
class NewswireFlags implements SubmitCallback
{
    final OrderSubmitter owner;
    final OrderContext context;
    final SubmitCallback callback;

    NewswireFlags(OrderSubmitter owner, OrderContext context, SubmitCallback callback)
    {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }

    public void proceed()
    {
        owner.checkWarnings(context, callback);
    }

    public void cancel()
    {
        callback.cancel();
    }
}
