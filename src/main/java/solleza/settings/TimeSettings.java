package solleza.settings;

import jxmlable.DontObfuscate;

/**
 * The time settings of a graph: the size of its bars and the span it asks for. The next and previous
 * settings keep the span with the next larger or smaller bar size.
 */
public class TimeSettings implements DontObfuscate {
	private TimePeriod m_barSize;
	private TimePeriod m_duration;

	public TimeSettings() {
	}

	public TimeSettings(TimePeriod barSize, TimePeriod duration) {
		m_barSize = barSize;
		m_duration = duration;
	}

	/** The bar size. */
	public TimePeriod getPeriod() {
		return m_barSize;
	}

	public TimePeriod getDuration() {
		return m_duration;
	}

	/** The span with the next larger bar size; null when there is none or it would not fit the span. */
	public TimeSettings getNext() {
		TimePeriod next = m_barSize.larger();
		return next == null || next.getMillis() >= m_duration.getMillis() ? null : new TimeSettings(next, m_duration);
	}

	/** The span with the next smaller bar size; null for the smallest. */
	public TimeSettings getPrevious() {
		TimePeriod previous = m_barSize.smaller();
		return previous == null ? null : new TimeSettings(previous, m_duration);
	}

	public boolean equals(Object o) {
		return o instanceof TimeSettings && String.valueOf(m_barSize).equals(String.valueOf(((TimeSettings)o).m_barSize))
				&& String.valueOf(m_duration).equals(String.valueOf(((TimeSettings)o).m_duration));
	}

	public int hashCode() {
		return String.valueOf(m_barSize).hashCode() * 31 + String.valueOf(m_duration).hashCode();
	}

	public String toString() {
		return m_duration + " / " + m_barSize;
	}

	/** The span as text ("2 D"); null when none (for the historical queries). */
	public String b() {
		return m_duration == null ? null : m_duration.getName();
	}

	/** The bar size as text ("30 MIN"); null when none. */
	public String d() {
		return m_barSize == null ? null : m_barSize.getName();
	}
}
