package jclient;

/**
 * One saved row of a quote matrix column: its type, symbol, label, description and account.
 */
public class TickerEntry
{
  private int m_type;
  private String m_symbol;
  private String m_label;
  private String m_description;
  private String m_account;

  public int getType() { return m_type; }

  public void setType(int type) { m_type = type; }

  public String getSymbol() { return m_symbol; }

  public void setSymbol(String symbol) { m_symbol = symbol; }

  public String getLabel() { return m_label; }

  public void setLabel(String label) { m_label = label; }

  public String getDescription() { return m_description; }

  public void setDescription(String description) { m_description = description; }

  public String getAccount() { return m_account; }

  public void setAccount(String account) { m_account = account; }

  public String toString()
  {
    return "TickerEntry[" + m_type + " " + m_symbol + " " + m_label + "]";
  }


  // the contract of a contract row, by id and exchange; 0 and null while only the symbol is known
  private int m_conid;
  private String m_exchange;

  public int getConid() { return m_conid; }

  public void setConid(int conid) { m_conid = conid; }

  public String getExchange() { return m_exchange; }

  public void setExchange(String exchange) { m_exchange = exchange; }
}
