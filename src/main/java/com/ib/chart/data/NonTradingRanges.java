package com.ib.chart.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.jfree.data.Range;

/**
 * Ranges of time in ascending order. A list of trading sessions clipped to a span gives the non-trading
 * ranges of the span: the gaps between the sessions.
 */
public class NonTradingRanges implements Iterable {
	private final List<Range> ranges = new ArrayList<Range>();

	public void add(Range range) {
		ranges.add(range);
	}

	/** The gaps between the (merged) ranges within the span, in ascending order. */
	public NonTradingRanges clip(Range span) {
		List<Range> sorted = new ArrayList<Range>(ranges);
		Collections.sort(sorted, new Comparator<Range>() {
			public int compare(Range a, Range b) {
				return Double.compare(a.getLowerBound(), b.getLowerBound());
			}
		});
		NonTradingRanges gaps = new NonTradingRanges();
		double cursor = span.getLowerBound();
		for (Range r : sorted) {
			if (r.getLowerBound() > cursor)
				gaps.add(new Range(cursor, Math.min(r.getLowerBound(), span.getUpperBound())));
			cursor = Math.max(cursor, r.getUpperBound());
			if (cursor >= span.getUpperBound())
				break;
		}
		if (cursor < span.getUpperBound())
			gaps.add(new Range(cursor, span.getUpperBound()));
		return gaps;
	}

	/** The range holding the value; null when none does. */
	public Range findRange(double value) {
		for (Range r : ranges)
			if (r.getLowerBound() <= value && value < r.getUpperBound())
				return r;
		return null;
	}

	public Iterator iterator() {
		return ranges.iterator();
	}

	public int size() {
		return ranges.size();
	}

	public void dispose() {
		ranges.clear();
	}
}
