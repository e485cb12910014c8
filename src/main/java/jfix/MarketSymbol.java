package jfix;

/**
 * A contract named by its symbol on an exchange, with its field set (security type) and currency
 * (null when any).
 */
public class MarketSymbol
{
  private final String m_exchange;
  private final String m_symbol;
  private final FieldSet m_fieldSet;
  private final String m_currency;

  public MarketSymbol(String exchange, String symbol, FieldSet fieldSet, String currency)
  {
    m_exchange = exchange;
    m_symbol = symbol;
    m_fieldSet = fieldSet;
    m_currency = currency;
  }

  public String getExchange() { return m_exchange; }

  public String getSymbol() { return m_symbol; }

  public FieldSet getFieldSet() { return m_fieldSet; }

  public String getCurrency() { return m_currency; }

  public String toString() { return m_symbol + "@" + m_exchange; }
}
