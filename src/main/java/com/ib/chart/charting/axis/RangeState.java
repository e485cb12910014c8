package com.ib.chart.charting.axis;

import org.jfree.data.Range;

/**
 * A way of choosing the visible time range of a trading axis. apply sets the axis range from the state's
 * model, applyRange hears a range set on the axis, refresh recomputes the model from the data.
 */
public interface RangeState {
	/** The state of an axis that has none yet: it does nothing. */
	RangeState NONE = new RangeState() {
		public void apply() {
		}

		public void applyRange(Range range) {
		}

		public void refresh() {
		}

		public long lowerValue() {
			return 0;
		}

		public long upperValue() {
			return 0;
		}
	};

	void apply();

	void applyRange(Range range);

	void refresh();

	long lowerValue();

	long upperValue();
}
