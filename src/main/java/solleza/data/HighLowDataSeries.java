package solleza.data;

import java.util.ArrayList;
import java.util.List;

import org.jfree.data.xy.AbstractXYDataset;
import org.jfree.data.xy.OHLCDataset;

import com.ib.support.indicator.DoubleRange;

/**
 * The bars of one graph in time order, as an OHLC dataset of one series. A bar with the start time of
 * the last one replaces it; a later one is appended.
 */
public class HighLowDataSeries extends AbstractXYDataset implements OHLCDataset {
	private final String key;
	private final List<Bar> bars = new ArrayList<Bar>();

	public HighLowDataSeries(String key) {
		this.key = key;
	}

	/** Replaces the bars. */
	public void setBars(List bars) {
		synchronized (this.bars) {
			this.bars.clear();
			this.bars.addAll(bars);
		}
		fireDatasetChanged();
	}

	/** Merges a bar of the series' bar size: it updates the bar of its start time or follows the last bar. */
	public void addOrUpdate(Bar bar) {
		synchronized (bars) {
			int last = bars.size() - 1;
			if (last >= 0 && bars.get(last).getTime() == bar.getTime())
				bars.set(last, bar);
			else if (last < 0 || bars.get(last).getTime() < bar.getTime())
				bars.add(bar);
			else
				return;
		}
		fireDatasetChanged();
	}

	public List<Bar> getBars() {
		synchronized (bars) {
			return new ArrayList<Bar>(bars);
		}
	}

	/** The last bar; null without bars. */
	public Bar getLastBar() {
		synchronized (bars) {
			return bars.isEmpty() ? null : bars.get(bars.size() - 1);
		}
	}

	public void clear() {
		synchronized (bars) {
			bars.clear();
		}
		fireDatasetChanged();
	}

	public int getItemCount() {
		synchronized (bars) {
			return bars.size();
		}
	}

	/** The lowest low and highest high; INVALID without bars. */
	public DoubleRange getValueRange(boolean includeInterval) {
		double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
		for (Bar b : getBars()) {
			min = Math.min(min, includeInterval ? b.getLow() : b.getClose());
			max = Math.max(max, includeInterval ? b.getHigh() : b.getClose());
		}
		return min == Double.MAX_VALUE ? DoubleRange.INVALID : new DoubleRange(min, max);
	}

	/** The first and the last bar's time; INVALID without bars. */
	public DoubleRange getDomainRange() {
		List<Bar> all = getBars();
		return all.isEmpty() ? DoubleRange.INVALID : new DoubleRange(all.get(0).getTime(), all.get(all.size() - 1).getTime());
	}

	private Bar bar(int item) {
		synchronized (bars) {
			return bars.get(item);
		}
	}

	public int getSeriesCount() { return 1; }
	public Comparable getSeriesKey(int series) { return key; }
	public int getItemCount(int series) { return getItemCount(); }
	public Number getX(int series, int item) { return bar(item).getTime(); }
	public Number getY(int series, int item) { return bar(item).getClose(); }
	public Number getHigh(int series, int item) { return bar(item).getHigh(); }
	public double getHighValue(int series, int item) { return bar(item).getHigh(); }
	public Number getLow(int series, int item) { return bar(item).getLow(); }
	public double getLowValue(int series, int item) { return bar(item).getLow(); }
	public Number getOpen(int series, int item) { return bar(item).getOpen(); }
	public double getOpenValue(int series, int item) { return bar(item).getOpen(); }
	public Number getClose(int series, int item) { return bar(item).getClose(); }
	public double getCloseValue(int series, int item) { return bar(item).getClose(); }
	public Number getVolume(int series, int item) { return bar(item).getVolume(); }
	public double getVolumeValue(int series, int item) { return bar(item).getVolume(); }
}
