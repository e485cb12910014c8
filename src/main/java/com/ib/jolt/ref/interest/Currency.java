package com.ib.jolt.ref.interest;

/**
 * A currency by its code (USD, EUR...); BASE stands for the account's base currency.
 */
public final class Currency
{
  public static final Currency BASE = new Currency("BASE");

  private final String m_code;

  public Currency(String code) { m_code = code; }

  public String getCode() { return m_code; }

  public boolean equals(Object o) { return o instanceof Currency && ((Currency) o).m_code.equals(m_code); }

  public int hashCode() { return m_code.hashCode(); }

  public String toString() { return m_code; }
}
