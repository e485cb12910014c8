package solleza.indicator;

/**
 * A kind of indicator: a moving average of the closes over a number of bars.
 */
public class IndicatorDescriptor {
	private final String name;
	private final int period;

	public IndicatorDescriptor(String name, int period) {
		this.name = name;
		this.period = period;
	}

	public String getName() {
		return name;
	}

	public int getPeriod() {
		return period;
	}

	public Indicator createIndicator() {
		return new Indicator(this);
	}

	public String toString() {
		return name;
	}
}
