package jclient;

import jfix.FieldSet;

/**
 * A record with a secondary (listing) name, by which its market data is also routed.
 */
public class ExtendedRecord extends Record
{
  private final String m_secondaryName;

  public ExtendedRecord(int conid, String symbol, FieldSet secType, String exchange, String currency, String secondaryName)
  {
    super(conid, symbol, secType, exchange, currency);
    m_secondaryName = secondaryName;
  }

  public String getSecondaryName() { return m_secondaryName; }

  public boolean hasSecondaryName() { return m_secondaryName != null; }
}
