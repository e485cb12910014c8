package jclient.record;

import java.util.ArrayList;
import java.util.List;

import jccp.TradeEntry;

/**
 * A record's consolidated trade tape: the value its last tape tick carried and the trades in the
 * order they came.
 */
public class TradeTape {
    private volatile double value = Double.MAX_VALUE;
    private final List<TradeEntry> entries = new ArrayList<TradeEntry>();

    public double getValue() { return value; }

    public void setValue(double value) { this.value = value; }

    public synchronized void add(TradeEntry entry) { entries.add(entry); }

    /** A copy of the trades, oldest first. */
    public synchronized List<TradeEntry> getEntries() { return new ArrayList<TradeEntry>(entries); }
}
