package jclient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import trader.tab.Tabable;

/**
 * The client's orders, in the order they arrived.
 */
public class OrderBook {

    private final List<OrderEntry> orders = new ArrayList<>();
    private final List<OrderListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(OrderListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }


    /** The order at the index, or null. */
    public synchronized OrderEntry getOrder(int index) {
        return index >= 0 && index < orders.size() ? orders.get(index) : null;
    }

    /** Adds the order if it is new, then tells the listeners. */
    public void update(OrderEntry order) {
        synchronized (this) {
            if (!orders.contains(order)) {
                orders.add(order);
            }
        }
        for (OrderListener listener : listeners) {
            listener.orderChanged(order);
        }
    }

    /** Cancels the open orders that the page lists. */
    public void cancelOrders(Tabable page) {
        List<OrderEntry> open = new ArrayList<>();
        synchronized (this) {
            for (OrderEntry order : orders) {
                if (page.getTabDataList().contains(order) && !order.getOrder().isInactive()) {
                    open.add(order);
                }
            }
        }
        for (OrderEntry order : open) {
            ClientContext.getInstance().cancelOrder(order.getOrder());
        }
    }

    /** Cancels every open order. */
    public void cancelAll() {
        List<OrderEntry> open = new ArrayList<>();
        synchronized (this) {
            for (OrderEntry order : orders) {
                if (!order.getOrder().isInactive()) {
                    open.add(order);
                }
            }
        }
        for (OrderEntry order : open) {
            ClientContext.getInstance().cancelOrder(order.getOrder());
        }
    }


    public void removeListener(OrderListener listener) {
        listeners.remove(listener);
    }

    /** The orders, in the order they arrived. */
    public synchronized java.util.List<OrderEntry> getOrders() {
        return new ArrayList<>(orders);
    }
}
