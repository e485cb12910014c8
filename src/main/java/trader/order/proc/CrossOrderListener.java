package trader.order.proc;

import jclient.OrderT;

import trader.order.ErrorReporter;
import trader.order.OrderService;

/**
 * The order service's answer about a modified order: a valid one goes to the channel, an invalid
 * one is reported and cancelled.
 */
class CrossOrderListener implements OrderService.ValidationListener
{
    final OrderSubmitter owner;
    final OrderT order;
    final SubmitCallback callback;
    final OrderContext context;

    CrossOrderListener(OrderSubmitter owner, OrderT order, SubmitCallback callback, OrderContext context)
    {
        this.owner = owner;
        this.order = order;
        this.callback = callback;
        this.context = context;
    }

    public void onValidated(OrderT validated, String error)
    {
        if (error == null) {
            owner.routeToChannel(order, context, callback);
            return;
        }
        ErrorReporter.report(order, error, order.getOwnerComponent());
        callback.cancel();
    }
}
