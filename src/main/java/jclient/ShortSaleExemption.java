package jclient;

/**
 * The time span (ms) of a contract's short-sale exemption.
 */
public class ShortSaleExemption
{
  private final long m_start;
  private final long m_end;

  public ShortSaleExemption(boolean exempt, long start, long end) {
    m_start = start;
    m_end = end;
  }

  public long getStart() { return m_start; }

  public long getEnd() { return m_end; }
}
