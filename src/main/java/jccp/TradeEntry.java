package jccp;

/**
 * One trade of a consolidated trade tape: price, size and time (ms since 1970 UTC).
 */
public class TradeEntry {
    private final double price;
    private final int size;
    private final long time;

    public TradeEntry(double price, int size, long time) {
        this.price = price;
        this.size = size;
        this.time = time;
    }

    public double getPrice() { return price; }

    public int getSize() { return size; }

    public long getTime() { return time; }
}
