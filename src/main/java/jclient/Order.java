package jclient;

import jfix.FixOrderState;

/**
 * An order as the client knows it.
 */
public class Order implements AlgoTarget {

    private final boolean algoOrder;
    private final boolean ownedByUser;
    private final FixOrderState state;
    private final Record contract;

    public Order(Record contract, boolean algoOrder, boolean ownedByUser, FixOrderState state) {
        this.contract = contract;
        this.algoOrder = algoOrder;
        this.ownedByUser = ownedByUser;
        this.state = state;
    }

    public Record getContract() {
        return contract;
    }

    public boolean isAlgoOrder() {
        return algoOrder;
    }

    /** Whether the order was placed by the logged-in user. */
    public boolean isOwnedByUser() {
        return ownedByUser;
    }

    public FixOrderState getState() {
        return state;
    }

    /** Whether the order is done: filled, cancelled, rejected or inactive. */
    public boolean isInactive() {
        return state == FixOrderState.FILLED || state == FixOrderState.CANCELLED
                || state == FixOrderState.REJECTED || state == FixOrderState.INACTIVE;
    }
}
