package belvalio.chart;

import jxmlable.DontObfuscate;

/**
 * Names one graph of a chart; keys are equal when their names are.
 */
public class GraphKey implements DontObfuscate {
	private String m_name;

	public GraphKey() {
	}

	public GraphKey(String name) {
		m_name = name;
	}

	public String getName() {
		return m_name;
	}

	public boolean equals(Object o) {
		return o instanceof GraphKey && String.valueOf(m_name).equals(String.valueOf(((GraphKey)o).m_name));
	}

	public int hashCode() {
		return String.valueOf(m_name).hashCode();
	}

	public String toString() {
		return m_name;
	}
}
