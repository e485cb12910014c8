package solleza.settings;

import jxmlable.DontObfuscate;

/**
 * The span of time that a chart shows.
 */
public class TimePeriod implements DontObfuscate
{
  /** The span of a new chart: one day. */
  public static final TimePeriod DEFAULT = new TimePeriod("1 D");

  private String m_name;

  public TimePeriod() {}

  public TimePeriod(String name)
  {
    m_name = name;
  }

  public String toString() { return m_name; }
}
