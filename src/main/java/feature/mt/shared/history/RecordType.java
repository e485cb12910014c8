package feature.mt.shared.history;

/**
 * The sections of a history response: the tag line that starts each, and the columns of its
 * lines (the first column is the day, yyyyMMdd).
 */
public enum RecordType {
	TRADE("TRADES", new String[] { "date", "time", "symbol", "side", "quantity", "price" }),
	FILL("FILLS", new String[] { "date", "time", "orderId", "quantity", "price" }),
	ORDER("ORDERS", new String[] { "date", "time", "orderId", "side", "quantity", "price", "status" }),
	IDLE("IDLE", new String[0]);

	private final String tag;
	private final String[] columns;

	RecordType(String tag, String[] columns) {
		this.tag = tag;
		this.columns = columns;
	}

	public String getTag() { return tag; }

	public String[] getColumns() { return columns.clone(); }
}
