package belvalio.chart;

import java.util.ArrayList;

import jxmlable.DontObfuscate;

/**
 * The price alerts set on a chart: the price levels that are watched.
 */
public class AlertSet implements DontObfuscate {
	private final ArrayList m_levels = new ArrayList();

	public void add(double level) {
		m_levels.add(Double.valueOf(level));
	}

	public void remove(double level) {
		m_levels.remove(Double.valueOf(level));
	}

	public boolean isEmpty() {
		return m_levels.isEmpty();
	}
}
