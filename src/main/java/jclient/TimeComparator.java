package jclient;

import java.util.Comparator;

class TimeComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        return compareRecords( ( Record ) o1, ( Record ) o2);
    }
    
    /**
     * Orders by timestamp ascending. Returns 0 for the same instance; distinct records at the same
     * instant are treated as equal only if their hash and identity hash codes also coincide.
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
        int c = Integer.compare(rec1.hashCode(), rec2.hashCode());
        if (c != 0)
            return c;
        return Integer.compare(System.identityHashCode(rec1), System.identityHashCode(rec2));
    }
}
