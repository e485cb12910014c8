package feature.mt.shared.history;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The records of one section of a history.
 */
public final class RecordList {
	private final List records = new ArrayList();

	public void add(HistoryRecord r) { records.add(r); }

	public boolean contains(HistoryRecord r) { return records.contains(r); }

	public Iterator iterator() { return records.iterator(); }

	public int size() { return records.size(); }

	/** By day and time. */
	public void sort() { Collections.sort(records); }
}
