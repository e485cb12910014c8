package jclient;

/**
 * The order a request (a hotkey, a page action) starts from: its account, side, size and type.
 */
public class OrderTemplate
{
  private final ClientOrder m_template;

  public OrderTemplate(ClientOrder template)
  {
    m_template = template;
  }

  public ClientOrder getTemplate() { return m_template; }

  /** A new order of the template for the contract. */
  public ClientOrder createOrder(Record contract, int size)
  {
    return new ClientOrder(m_template.getAccountInfo(), contract, m_template.getSide(), size, m_template.getOrderType(), m_template.getPrice());
  }
}
