package feature.mt.shared.history;

import java.util.Iterator;

/**
 * The order, fill and trade history of a request, and the segments its range falls into.
 */
public final class History {
	private final RecordList orders = new RecordList();
	private final RecordList fills = new RecordList();
	private final RecordList trades = new RecordList();
	private final SegmentList segments = new SegmentList();

	public RecordList getOrders() { return orders; }

	public RecordList getFills() { return fills; }

	public RecordList getTrades() { return trades; }

	public SegmentList getSegments() { return segments; }

	/** A copy with its own lists (the records are shared: they do not change). */
	public History copy() {
		History h = new History();
		copy(orders, h.orders);
		copy(fills, h.fills);
		copy(trades, h.trades);
		for (Iterator it = segments.iterator(); it.hasNext();) h.segments.add((Segment) it.next());
		return h;
	}

	private static void copy(RecordList from, RecordList to) {
		for (Iterator it = from.iterator(); it.hasNext();) to.add((HistoryRecord) it.next());
	}

	public String toString() {
		return "History[orders=" + orders.size() + ", fills=" + fills.size() + ", trades=" + trades.size() + ", segments=" + segments.size() + "]";
	}
}
