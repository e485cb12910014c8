package jclient;

/**
 * Told when an order of the order book has been added or has changed.
 */
public interface OrderListener {

    void orderChanged(OrderEntry order);
}
