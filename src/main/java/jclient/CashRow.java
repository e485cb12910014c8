package jclient;

import jtable.row.RowContainer;

/**
 * A row of the cash balance in one currency.
 */
public class CashRow extends TableRow
{
  private final String m_currency;

  public CashRow(RowContainer table, String currency) {
    super(table);
    m_currency = currency;
  }

  public String getCurrency() { return m_currency; }

  @Override
  public String getDisplayCurrency() { return m_currency; }
}
