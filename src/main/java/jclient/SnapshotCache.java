package jclient;

import java.util.HashMap;
import java.util.Map;

/**
 * The last known records of contracts, kept to show quotes while offline.
 */
public class SnapshotCache {

    private final Map<Integer, Record> records = new HashMap<>();

    /** Keeps the records, each replacing the one of its contract; the source is not needed. */
    public synchronized void update(Object source, Record[] values) {
        for (Record record : values) {
            records.put(record.getConid(), record);
        }
    }
}
