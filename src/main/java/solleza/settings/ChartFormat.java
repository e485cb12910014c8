package solleza.settings;

import jxmlable.DontObfuscate;

/**
 * How a graph is drawn from the data: its bar size and the prices the bars are built from.
 */
public class ChartFormat implements DontObfuscate {
	private TimePeriod m_barSize;
	private WhatToShow m_whatToShow = WhatToShow.TRADES;

	public ChartFormat() {
	}

	public ChartFormat(TimePeriod barSize, WhatToShow whatToShow) {
		m_barSize = barSize;
		m_whatToShow = whatToShow;
	}

	public TimePeriod getBarSize() {
		return m_barSize;
	}

	public WhatToShow getWhatToShow() {
		return m_whatToShow;
	}

	public boolean equals(Object o) {
		return o instanceof ChartFormat && String.valueOf(m_barSize).equals(String.valueOf(((ChartFormat)o).m_barSize))
				&& m_whatToShow == ((ChartFormat)o).m_whatToShow;
	}

	public int hashCode() {
		return String.valueOf(m_barSize).hashCode() + String.valueOf(m_whatToShow).hashCode();
	}

	public String toString() {
		return m_barSize + " " + m_whatToShow;
	}
}
