package solleza.data;

/**
 * One bar of a chart: its start time (milliseconds) and its open, high, low and close prices and volume.
 */
public final class Bar {
	private final long time;
	private final double open;
	private final double high;
	private final double low;
	private final double close;
	private final long volume;

	public Bar(long time, double open, double high, double low, double close, long volume) {
		this.time = time;
		this.open = open;
		this.high = high;
		this.low = low;
		this.close = close;
		this.volume = volume;
	}

	public long getTime() { return time; }
	public double getOpen() { return open; }
	public double getHigh() { return high; }
	public double getLow() { return low; }
	public double getClose() { return close; }
	public long getVolume() { return volume; }

	/** This bar with the later bar's prices and volume added (same start time). */
	public Bar merge(Bar later) {
		return new Bar(time, open, Math.max(high, later.high), Math.min(low, later.low), later.close, volume + later.volume);
	}

	public String toString() {
		return "Bar[" + time + " " + open + " " + high + " " + low + " " + close + " " + volume + "]";
	}
}
