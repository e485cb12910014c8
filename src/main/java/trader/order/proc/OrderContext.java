package trader.order.proc;

import java.awt.Component;

import jclient.OrderT;

/**
 * One submission of an order: the order and how its checks behave. holdOnWarning asks the user
 * about warnings (prompts); without holdOnError and holdOnWarning the submission is silent and
 * only blocking warnings stop it. Children of an order are submitted with their parent's context.
 */
public class OrderContext
{
    private final OrderT order;
    private final boolean holdOnError;
    private final boolean holdOnWarning;
    private final boolean child;

    public OrderContext(OrderT order, boolean holdOnError, boolean holdOnWarning, boolean isChild)
    {
        this.order = order;
        this.holdOnError = holdOnError;
        this.holdOnWarning = holdOnWarning;
        this.child = isChild;
    }

    public OrderT getOrder()
    {
        return order;
    }

    /** The same submission for another order of the tree (a child, a cross partner). */
    public OrderContext forOrder(OrderT other)
    {
        return new OrderContext(other, holdOnError, holdOnWarning, true);
    }

    /** Whether a modified order is confirmed (combo, cross) or validated before it goes. */
    public boolean isConfirmRequired()
    {
        return holdOnWarning;
    }

    public boolean isSilent()
    {
        return !holdOnError && !holdOnWarning;
    }

    public boolean isPromptEnabled()
    {
        return holdOnWarning;
    }

    public boolean isChild()
    {
        return child;
    }

    /** The window the submission's dialogs open over. */
    public Component getOwner()
    {
        return order.getOwnerComponent();
    }
}
