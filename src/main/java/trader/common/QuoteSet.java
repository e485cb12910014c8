/*
 * Filters a raw collection down to its Record elements for which Record.isEmpty is false, keeping
 * their order, and offers size, index and copy-to-array access.
 */
package trader.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jclient.Record;

/**
 * The contracts a quote table lists, in order.
 */
public class QuoteSet {
	private final List<Record> records = new ArrayList<Record>();

	public QuoteSet(Collection quotes) {
		// Elements that are not Records are skipped silently.
		for (Object o : quotes)
			if (o instanceof Record && !Record.isEmpty((Record) o))
				records.add((Record) o);
	}

	public int size() {
		return records.size();
	}

	public Record get(int i) {
		return records.get(i);
	}

	public Record[] toArray() {
		return records.toArray(new Record[0]);
	}
}
