package solleza.indicator;

import java.util.List;

import org.jfree.data.xy.XYSeries;

import solleza.data.Bar;

/**
 * An indicator on a graph: the moving average of the closes of the descriptor's number of bars.
 */
public class Indicator {
	private final IndicatorDescriptor descriptor;

	public Indicator(IndicatorDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public IndicatorDescriptor getDescriptor() {
		return descriptor;
	}

	public String getName() {
		return descriptor.getName();
	}

	/** The average at each bar from the period's last bar on. */
	public XYSeries compute(List<Bar> bars) {
		XYSeries series = new XYSeries(getName(), true, false);
		int n = descriptor.getPeriod();
		double sum = 0;
		for (int i = 0; i < bars.size(); i++) {
			sum += bars.get(i).getClose();
			if (i >= n)
				sum -= bars.get(i - n).getClose();
			if (i >= n - 1)
				series.add(bars.get(i).getTime(), sum / n);
		}
		return series;
	}
}
