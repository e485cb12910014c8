/*
 * Order callback that stamps each order with the group id of its owner's model and then hands the
 * order and context to the wrapped callback.
 */
package portfolio;

import jclient.OrderRequest;

class OrderListenerWrapper implements trader.order.OrderCallback {
    OrderListenerWrapper(WindowRefreshTask owner, trader.order.OrderCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    public void onOrder(OrderRequest order, trader.order.OrderContext context) {
        order.setGroupId(owner.model.id);
        delegate.onOrder(order, context);
    }

    final trader.order.OrderCallback delegate;
    final WindowRefreshTask owner;
}
