package trader.order.proc;

/**
 * Routes a submission through the checks on the event thread.
 */
class SubmitTask implements Runnable
{
    final OrderSubmitter owner;
    final OrderContext context;
    final SubmitCallback callback;

    SubmitTask(OrderSubmitter owner, OrderContext context, SubmitCallback callback)
    {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }

    public void run()
    {
        owner.routeOrder(context, callback);
    }
}
