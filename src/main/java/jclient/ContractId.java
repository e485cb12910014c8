package jclient;

/**
 * The id of a contract (its conid) as a value.
 */
public final class ContractId
{
  private final int m_conid;

  public ContractId(int conid) { m_conid = conid; }

  public int getConid() { return m_conid; }

  public boolean equals(Object o) { return o instanceof ContractId && ((ContractId) o).m_conid == m_conid; }

  public int hashCode() { return m_conid; }

  public String toString() { return String.valueOf(m_conid); }
}
