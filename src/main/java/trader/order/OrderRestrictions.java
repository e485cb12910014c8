package trader.order;

import jclient.ClientConfig;
import jclient.OrderT;
import jclient.Record;

import jfix.FieldSet;

import ji18n.Language;

/**
 * What the session may not trade: nothing in a read-only session, no contract that is not a
 * security (news topics, calendars), no account the session does not have.
 */
public class OrderRestrictions
{
    public boolean isRestricted(OrderT order)
    {
        return getMessage(order) != null;
    }

    /** Why the order is restricted; null when it is not. */
    public String getMessage(OrderT order)
    {
        ClientConfig config = ClientConfig.getInstance();
        Record contract = order.getContract();
        if (config.isReadOnly())
            return Language.get("Read_only_session");
        if (Record.isEmpty(contract) || !contract.getSecType().isQuotable() || contract.getSecType() == FieldSet.INVENTORY)
            return Language.get("Contract_not_tradable") + " " + (contract == null ? "" : contract.getSymbol());
        if (!config.getAccountManager().getAccounts().contains(order.getAccountInfo().getAccount()))
            return Language.get("Account_not_available") + " " + order.getAccountInfo().getAccount();
        return null;
    }
}
