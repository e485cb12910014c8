package trader.order.proc;

import feature.messages.RM;

import jclient.OrderT;

import trader.order.CommissionService;
import trader.order.confirm.AlgoCommissionInfo;

/**
 * The commission of an algo order arrived: the user confirms it (unless a batch did) before the
 * order goes on.
 */
class CommissionListener implements CommissionService.Listener
{
    final OrderSubmitter owner;
    final OrderT order;
    final SubmitCallback callback;
    final OrderContext context;

    CommissionListener(OrderSubmitter owner, OrderT order, SubmitCallback callback, OrderContext context)
    {
        this.owner = owner;
        this.order = order;
        this.callback = callback;
        this.context = context;
    }

    public void onCommission(OrderT o, String text)
    {
        if (order.hasFlag(OrderSubmitter.ALGO_COMMISSION_FLAG) || RM.ALGO_COMMISSION.show(new AlgoCommissionInfo(order.getStrategy().getAlgo(), text, 1))) {
            order.setFlag(OrderSubmitter.ALGO_COMMISSION_FLAG);
            callback.proceed();
        } else
            callback.cancel();
    }
}
