package jfix;

/**
 * The state of an order.
 */
public enum FixOrderState {
    PENDING, SUBMITTED, ALGO, FILLED, CANCELLED, REJECTED, INACTIVE;

    /** Whether the order is done at the server: filled, cancelled or rejected. */
    public boolean isTerminal() {
        return this == FILLED || this == CANCELLED || this == REJECTED;
    }
}
