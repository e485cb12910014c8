/*
 * Keeps a history's segments in the order they were added until sort orders them by start day
 * through Segment.compareTo, so an index passed to get can point elsewhere after sorting.
 */
package feature.mt.shared.history;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The segments of a history.
 */
public final class SegmentList {
	private final List segments = new ArrayList();

	public void add(Segment s) { segments.add(s); }

	public Segment get(int index) { return (Segment) segments.get(index); }

	public int size() { return segments.size(); }

	/**
	 * Matches on id, start day and end day together, through Segment.equals.
	 */
	public boolean contains(Segment s) { return segments.contains(s); }

	public Iterator iterator() { return segments.iterator(); }

	/** By start day. */
	public void sort() { Collections.sort(segments); }
}
