package belvalio;

import jxmlable.DontObfuscate;

/**
 * The saved key of a combo's legs: "conid:ratio" of each leg, joined by ';'.
 */
public class ComboDataKey implements DontObfuscate
{
  private String m_legs;

  public ComboDataKey() {}

  public ComboDataKey(String legs) { m_legs = legs; }

  public String getLegs() { return m_legs; }

  public boolean equals(Object o) { return o instanceof ComboDataKey && String.valueOf(m_legs).equals(String.valueOf(((ComboDataKey) o).m_legs)); }

  public int hashCode() { return String.valueOf(m_legs).hashCode(); }

  public String toString() { return m_legs; }
}
