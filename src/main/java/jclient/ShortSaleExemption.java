package jclient;

/**
 * Whether a contract is exempt from the short-sale rule, and the time span (ms) it applies to.
 */
public class ShortSaleExemption
{
  private final boolean m_exempt;
  private final long m_start;
  private final long m_end;

  public ShortSaleExemption(boolean exempt, long start, long end) {
    m_exempt = exempt;
    m_start = start;
    m_end = end;
  }

  public long getStart() { return m_start; }

  public long getEnd() { return m_end; }
}
