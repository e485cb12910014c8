package jclient;

/**
 * An order for the trading server: buy, sell or close a quantity of one contract, or of a
 * combination of legs with ratios. The server's answer comes back to the callback.
 */
public class OrderRequest
{
  /** Receives the server's answer to an order request. */
  public interface Callback
  {
    void onAccepted(OrderRequest request);

    void onError(OrderRequest request, String reason);
  }

  private final String m_action;
  private final int m_quantity;
  private final Record[] m_legs;
  private final int[] m_ratios;
  private final Callback m_callback;

  public OrderRequest(String action, int quantity, Record[] legs, int[] ratios, Callback callback) {
    m_action = action;
    m_quantity = quantity;
    m_legs = legs.clone();
    m_ratios = ratios.clone();
    m_callback = callback;
  }

  public String getAction() { return m_action; }

  public int getQuantity() { return m_quantity; }

  public Record[] getLegs() { return m_legs.clone(); }

  public int[] getRatios() { return m_ratios.clone(); }

  public Callback getCallback() { return m_callback; }

  public String toString() {
    StringBuilder b = new StringBuilder(m_action).append(' ').append(m_quantity);
    for (int i = 0; i < m_legs.length; i++)
      b.append(i == 0 ? " " : " / ").append(m_ratios[i]).append(' ').append(m_legs[i].getName());
    return b.toString();
  }


  // the group (model) the request's orders belong to; 0 for none
  private volatile int m_groupId;

  public void setGroupId(int groupId) { m_groupId = groupId; }

  public int getGroupId() { return m_groupId; }

  // the account the request's orders go to, the one they were checked on; null for the session's default account
  private volatile String m_account;

  public void setAccount(String account) { m_account = account; }

  public String getAccount() { return m_account; }
}
