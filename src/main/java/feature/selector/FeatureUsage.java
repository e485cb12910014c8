package feature.selector;

import jxmlable.DontObfuscate;

/**
 * A feature the user switched on by using it, and when it was last used.
 */
public class FeatureUsage implements DontObfuscate
{
  private String m_key;
  private long m_time;

  FeatureUsage() {}

  public FeatureUsage(String key, long time)
  {
    m_key = key;
    m_time = time;
  }

  /** The feature's key. */
  public String a() { return m_key; }

  public long getTime() { return m_time; }

  public void setTime(long time) { m_time = time; }
}
