/*
 * Collects row locations in insertion order, duplicates kept, and returns them by position.
 */
package jclient;

import java.util.ArrayList;
import java.util.List;

/**
 * The page rows that wait for one contract.
 */
public class PageLocationList {

    private final List<RowLocation> locations = new ArrayList<>();

    public void add(RowLocation location) {
        locations.add(location);
    }

    public int size() {
        return locations.size();
    }

    /**
     * Throws IndexOutOfBoundsException outside zero to size() minus one.
     */
    public RowLocation getLocation(int index) {
        return locations.get(index);
    }
}
