package jfix;

/**
 * The key of a combination: its legs as conid/ratio, comma-separated ("5001/100,7001/-1").
 */
public class ComboKeyId
{
  private final String m_key;

  public ComboKeyId(String key)
  {
    m_key = key;
  }

  public String getKey() { return m_key; }

  public boolean equals(Object o) { return o instanceof ComboKeyId && ((ComboKeyId) o).m_key.equals(m_key); }

  public int hashCode() { return m_key.hashCode(); }

  public String toString() { return m_key; }
}
