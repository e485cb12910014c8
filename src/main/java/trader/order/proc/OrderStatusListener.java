package trader.order.proc;

import jclient.Account;

import jutils.StringUtils;

/**
 * Watches the account's order review while an order is confirmed through the server bridge: a
 * change drops the queued submissions, which were checked under the old review.
 */
class OrderStatusListener implements Account.PermissionListener
{
    final OrderSubmitter owner;

    OrderStatusListener(OrderSubmitter owner)
    {
        this.owner = owner;
    }

    public void onPermissionChanged(int code)
    {
        StringUtils.log("Order review changed; queued submissions dropped");
        owner.reset();
    }
}
