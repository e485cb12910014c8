package belvalio.chart;

import jxmlable.DontObfuscate;

/**
 * A drawing on a chart: a line or arrow between two points (time and price), or a text at the first point.
 */
public class TwsChartAnnotation implements ChartAnnotations, DontObfuscate {
	private long m_startTime;
	private double m_startPrice;
	private long m_endTime;
	private double m_endPrice;
	private String m_text;
	private String m_kind;

	public TwsChartAnnotation() {
	}

	public TwsChartAnnotation(String kind, long startTime, double startPrice, long endTime, double endPrice, String text) {
		m_kind = kind;
		m_startTime = startTime;
		m_startPrice = startPrice;
		m_endTime = endTime;
		m_endPrice = endPrice;
		m_text = text;
	}

	/** LINE, HLINE, VLINE, ARROW_LINE, ARROW_SOLID, FIBONACCI or TEXT. */
	public String getKind() { return m_kind; }
	public long getStartTime() { return m_startTime; }
	public double getStartPrice() { return m_startPrice; }
	public long getEndTime() { return m_endTime; }
	public double getEndPrice() { return m_endPrice; }
	public String getText() { return m_text; }
}
