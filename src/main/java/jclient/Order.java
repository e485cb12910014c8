package jclient;

import jfix.FixOrderState;

/**
 * An order as the client knows it.
 */
public class Order implements AlgoTarget {

    private final boolean algoOrder;
    private final boolean ownedByUser;
    private volatile FixOrderState state;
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

    // the server's side of the order: the program's id (ClOrdID), the server's id, the fills and the last text
    private String clOrdId;
    private String orderId;
    private double filled;
    private double averagePrice;
    private String text;

    public void setState(FixOrderState state) {
        this.state = state;
    }

    /** The id the program gave the order; the key of a cancel. */
    public String getClOrdId() {
        return clOrdId;
    }

    public void setClOrdId(String clOrdId) {
        this.clOrdId = clOrdId;
    }

    /** The server's id; null until the server took the order. */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getFilled() {
        return filled;
    }

    public double getAveragePrice() {
        return averagePrice;
    }

    public void setFill(double filled, double averagePrice) {
        this.filled = filled;
        this.averagePrice = averagePrice;
    }

    /** The server's last text about the order (a reject reason...); null when none. */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    // what the order columns read of the order (added by Q2)

    private final jattrib.AttributeSet attributes = new jattrib.AttributeSet();
    private final Routing routing = new Routing();
    private volatile int size;
    private volatile int side;
    private volatile char exchange;
    private volatile boolean excludesParameters;
    private volatile Record underlying;

    /** The order's attributes and their values. */
    public jattrib.AttributeSet getAttributes() {
        return attributes;
    }

    /** Where the order was routed. */
    public Routing getRouting() {
        return routing;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /** The side as the server codes it: 1 buy, 2 sell, 5 sell short. */
    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    /** The code of the composite exchange the order goes to; 0 for none. */
    public char getExchange() {
        return exchange;
    }

    public void setExchange(char exchange) {
        this.exchange = exchange;
    }

    /** Whether the order is sent without its additional parameters. */
    public boolean excludesParameters() {
        return excludesParameters;
    }

    public boolean isCombo() {
        return Record.isCombo(contract);
    }

    public jcomb.ComboLegs getComboLegs() {
        return contract == null ? null : contract.getComboLegs();
    }

    /** The underlying of the order's contract; the contract itself unless one is set. */
    public Record getUnderlying() {
        return underlying != null ? underlying : contract;
    }

    /** The ratio of each leg of a combo order, in leg order. */
    public LegRatios getLegRatios() {
        jcomb.ComboLegs legs = getComboLegs();
        int[] ratios = new int[legs == null ? 0 : legs.size()];
        for (int i = 0; i < ratios.length; i++) {
            ratios[i] = legs.get(i).getQuantityRatio();
        }
        return new LegRatios(ratios);
    }

    /** The size rules of the order's contract: sizes step by its lot size. */
    public jmarketrules.SizeRules getSizeRules() {
        return new jmarketrules.SizeRules(contract == null ? 1 : contract.getLotSize());
    }

    /** The ratios of a combo order's legs. */
    public static class LegRatios {
        private final int[] values;

        LegRatios(int[] values) {
            this.values = values;
        }

        public int[] values() {
            return values.clone();
        }
    }
}
