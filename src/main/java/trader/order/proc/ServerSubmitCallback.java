package trader.order.proc;

import jclient.OrderT;

/**
 * The end of a submission confirmed through the server bridge: the permission listener goes, and
 * the caller's callback is answered.
 */
class ServerSubmitCallback implements SubmitCallback
{
    final OrderSubmitter owner;
    final OrderT order;
    final OrderStatusListener listener;
    final SubmitCallback callback;

    ServerSubmitCallback(OrderSubmitter owner, OrderT order, OrderStatusListener listener, SubmitCallback callback)
    {
        this.owner = owner;
        this.order = order;
        this.listener = listener;
        this.callback = callback;
    }

    public void proceed()
    {
        order.getAccount().getPermissions().removeListener(listener);
        callback.proceed();
    }

    public void cancel()
    {
        order.getAccount().getPermissions().removeListener(listener);
        callback.cancel();
    }
}
