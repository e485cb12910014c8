package cybezo.data.series;

/**
 * The values of a data series on an axis: the range to show, brought up to date from the series.
 */
public class SeriesAxisData {
	private double min;
	private double max;
	private final java.util.function.DoubleSupplier low;
	private final java.util.function.DoubleSupplier high;

	public SeriesAxisData(java.util.function.DoubleSupplier low, java.util.function.DoubleSupplier high) {
		this.low = low;
		this.high = high;
		update();
	}

	/** Takes the series' present low and high. */
	public void update() {
		min = low.getAsDouble();
		max = high.getAsDouble();
	}

	public double getMin() { return min; }
	public double getMax() { return max; }
}
