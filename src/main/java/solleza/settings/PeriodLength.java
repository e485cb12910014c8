package solleza.settings;

import solleza.data.PeriodUnit;

/**
 * Lengths that chart periods are compared with.
 */
public enum PeriodLength {
	DAY(PeriodUnit.DAY), WEEK(PeriodUnit.WEEK), MONTH(PeriodUnit.MONTH), YEAR(PeriodUnit.YEAR);

	private final PeriodUnit unit;

	PeriodLength(PeriodUnit unit) {
		this.unit = unit;
	}

	public long getMillis() {
		return unit.getMillis();
	}
}
