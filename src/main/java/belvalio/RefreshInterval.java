package belvalio;

import jxmlable.DontObfuscate;

/**
 * How often the news feeds are read again.
 */
public class RefreshInterval implements DontObfuscate
{
  /** Five minutes. */
  public static final RefreshInterval RSS_DEFAULT_INTERVAL = new RefreshInterval(5 * 60 * 1000);

  private int m_millis;

  public RefreshInterval() {}

  public RefreshInterval(int millis)
  {
    m_millis = millis;
  }

  public int getMillis() { return m_millis; }
}
