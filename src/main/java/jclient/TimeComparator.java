package jclient;

import java.util.Comparator;

class TimeComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        return compareRecords( ( Record ) o1, ( Record ) o2);
    }
    
    /**
     * Orders by timestamp ascending. Returns 0 only for the same instance, so distinct records at
     * the same instant are never treated as equal.
     */
    public int compareRecords(Record rec1, Record rec2) {
        if (rec1.getTimestamp() > rec2.getTimestamp())
            return 1;
        if (rec1.getTimestamp() < rec2.getTimestamp())
            return -1;
        if(rec1 == rec2) {
            return 0;
        }
        // 2 records at the same instant
        // Break the tie by hash code
        return rec1.hashCode() > rec2.hashCode() ? 1 : -1;
    }
}
