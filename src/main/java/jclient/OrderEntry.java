package jclient;

import jfix.FixOrderState;

/**
 * An order of the order book; the page that shows it lists it as its data.
 */
public class OrderEntry implements TabData {

    private final Order order;

    public OrderEntry(Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }

    public boolean isTradingPage() {
        return true;
    }

    /** Pending until the server has taken the order. */
    public boolean isPending() {
        return order.getState() == FixOrderState.PENDING;
    }
}
