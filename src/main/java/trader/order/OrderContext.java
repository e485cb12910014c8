package trader.order;

/**
 * Where an order comes from: the page and the account it was made for.
 */
public class OrderContext
{
  private final String m_source;
  private final String m_account;

  public OrderContext(String source, String account)
  {
    m_source = source;
    m_account = account;
  }

  public String getSource() { return m_source; }

  public String getAccount() { return m_account; }
}
