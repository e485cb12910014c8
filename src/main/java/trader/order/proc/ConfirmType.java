package trader.order.proc;

import jclient.OrderWarning;

import ji18n.Language;

/**
 * What a confirmation asks: the group allocation, a penny price, or a warning of the check chain.
 */
public class ConfirmType
{
    public static final ConfirmType GROUP_ALLOCATION = new ConfirmType("Group_allocation_confirm");
    public static final ConfirmType PENNY_PRICE = new ConfirmType("Penny_price_confirm");

    private final String key;
    private final OrderWarning warning;

    private ConfirmType(String key)
    {
        this.key = key;
        this.warning = null;
    }

    public ConfirmType(OrderWarning warning)
    {
        this.key = null;
        this.warning = warning;
    }

    /** The text of the question, with the arguments after it. */
    public String getText(String[] args)
    {
        StringBuilder text = new StringBuilder(warning != null ? warning.toString() : Language.get(key));
        for (String arg : args)
            text.append(' ').append(arg);
        return text.toString();
    }
}
