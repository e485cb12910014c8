package trader.order;

import javax.swing.SwingUtilities;

import jclient.ClientConfig;
import jclient.OrderT;
import jclient.Record;

import ji18n.Language;

/**
 * The session's order service: it validates an order before it goes (the fields the server needs)
 * and asks the commission of algo orders.
 */
public class OrderService
{
    /** Hears whether an order is valid. */
    public interface ValidationListener
    {
        /** @param error null for a valid order, else why it is not */
        void onValidated(OrderT order, String error);
    }

    private final CommissionService commissionService = new CommissionService();

    public CommissionService getCommissionService()
    {
        return commissionService;
    }

    /**
     * Checks the order: a known contract, a size, a limit price for a limit order, an active
     * account. The answer comes to the listener, on a later event turn when later is set.
     */
    public void validate(final OrderT order, final ValidationListener listener, boolean later)
    {
        final String error = check(order);
        if (later)
            SwingUtilities.invokeLater(() -> listener.onValidated(order, error));
        else
            listener.onValidated(order, error);
    }

    private static String check(OrderT order)
    {
        Record contract = order.getContract();
        if (Record.isEmpty(contract) || contract.getConid() == 0)
            return Language.get("Order_no_contract");
        if (order.getTotalSize() <= 0)
            return Language.get("Order_no_size");
        if (order.getOrderType() == OrderT.LIMIT && !(order.getPrice() != 0 && jutils.StringUtils.isValid(order.getPrice())))
            return Language.get("Order_no_price");
        if (!order.getAccount().isActive())
            return Language.get("Order_account_inactive") + " " + order.getAccount();
        return ClientConfig.getInstance().isReadOnly() ? Language.get("Read_only_session") : null;
    }
}
