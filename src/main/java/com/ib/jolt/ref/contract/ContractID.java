package com.ib.jolt.ref.contract;

/**
 * The id of a contract as a value: equal ids name the same contract.
 */
public final class ContractID
{
  private final int m_conid;

  public ContractID(int conid) { m_conid = conid; }

  public int getConid() { return m_conid; }

  public boolean equals(Object o) { return o instanceof ContractID && ((ContractID) o).m_conid == m_conid; }

  public int hashCode() { return m_conid; }

  public String toString() { return String.valueOf(m_conid); }


  /** The id written by toString; a bad number throws NumberFormatException. */
  public static ContractID valueOf(String text) { return new ContractID(Integer.parseInt(text.trim())); }
}
