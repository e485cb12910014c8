package solleza.settings;

import jxmlable.DontObfuscate;

/**
 * How a graph is drawn: its time period, bar type and time zone.
 */
public class GraphStyle implements DontObfuscate
{
  private TimePeriod m_period;
  private int m_barType;
  private TimeZoneMode m_timeZoneMode;

  public GraphStyle() {}

  public GraphStyle(TimePeriod period, int barType, TimeZoneMode timeZoneMode)
  {
    m_period = period;
    m_barType = barType;
    m_timeZoneMode = timeZoneMode;
  }

  public String toString() { return "GraphStyle[" + m_period + ", " + m_barType + ", " + m_timeZoneMode + "]"; }

  public TimePeriod getPeriod() { return m_period; }

  public int getBarType() { return m_barType; }
}
