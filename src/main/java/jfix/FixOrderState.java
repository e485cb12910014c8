package jfix;

/**
 * The state of an order.
 */
public enum FixOrderState {
    PENDING, SUBMITTED, ALGO, FILLED, CANCELLED, REJECTED, INACTIVE
}
