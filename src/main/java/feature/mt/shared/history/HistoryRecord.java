package feature.mt.shared.history;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One line of a history section: its values by column. Records of equal values are equal; they
 * sort by day and time.
 */
public final class HistoryRecord implements Comparable {
	private final Map values = new LinkedHashMap();

	private HistoryRecord() {
	}

	/** The comma-separated line as the columns; null when the count of values differs. */
	public static HistoryRecord parse(String line, String[] columns) {
		String[] parts = line.split(",", -1);
		if (columns.length == 0 || parts.length != columns.length) return null;
		HistoryRecord r = new HistoryRecord();
		for (int i = 0; i < columns.length; i++) r.values.put(columns[i], parts[i].trim());
		return r;
	}

	public String get(String column) { return (String) values.get(column); }

	/** The day, yyyyMMdd. */
	public String getDate() { return get("date"); }

	public int compareTo(Object o) {
		HistoryRecord r = (HistoryRecord) o;
		int c = String.valueOf(getDate()).compareTo(String.valueOf(r.getDate()));
		return c != 0 ? c : String.valueOf(get("time")).compareTo(String.valueOf(r.get("time")));
	}

	public boolean equals(Object o) { return o instanceof HistoryRecord && ((HistoryRecord) o).values.equals(values); }

	public int hashCode() { return values.hashCode(); }

	public String toString() { return Arrays.toString(values.values().toArray()); }
}
