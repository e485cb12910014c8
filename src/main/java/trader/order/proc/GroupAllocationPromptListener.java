/*
 * Resumes the group allocation checks once the allocation note dialog is closed, reusing the same
 * context, order and callback; onClosed takes no answer, so this listener continues the same way
 * however the note was closed.
 */
package trader.order.proc;

import feature.selector.menu.LinkDialog;

import jclient.OrderT;

/**
 * The note on group allocation was closed: the allocation checks go on.
 */
class GroupAllocationPromptListener implements LinkDialog.CloseListener
{
    final OrderSubmitter owner;
    final OrderContext context;
    final OrderT order;
    final SubmitCallback callback;

    GroupAllocationPromptListener(OrderSubmitter owner, OrderContext context, OrderT order, SubmitCallback callback)
    {
        this.owner = owner;
        this.context = context;
        this.order = order;
        this.callback = callback;
    }

    public void onClosed()
    {
        owner.checkGroupAllocation(context, order, callback);
    }
}
