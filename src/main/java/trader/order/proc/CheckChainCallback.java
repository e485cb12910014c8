/*
 * Resumes the precaution chain after the user answers one checker's warning: cancel goes up to the
 * wrapped callback, and proceed continues with the following checker.
 */
package trader.order.proc;

import jclient.OrderT;
import jclient.OrderWarning;

import trader.order.confirm.OrderChecker;

/**
 * A warning of the check chain was answered: a confirmed one walks on to the next checker.
 */
class CheckChainCallback implements SubmitCallback
{
    final OrderSubmitter owner;
    final OrderWarning warning;
    final OrderT order;
    final OrderContext context;
    final OrderChecker checker;
    final SubmitCallback callback;

    CheckChainCallback(OrderSubmitter owner, OrderWarning warning, OrderT order, OrderContext context, OrderChecker checker,
            SubmitCallback callback)
    {
        this.owner = owner;
        this.warning = warning;
        this.order = order;
        this.context = context;
        this.checker = checker;
        this.callback = callback;
    }

    public void proceed()
    {
        // Setting the flag makes this checker's check return NONE from now on, so the warning is
        // not raised again; next gives null after the last checker.
        order.setFlag(checker.getFlag());
        owner.checkChain(context, order, OrderChecker.next(checker), callback);
    }

    public void cancel()
    {
        callback.cancel();
    }
}
