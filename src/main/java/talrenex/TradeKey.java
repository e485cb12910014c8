package talrenex;

/**
 * The key of a trade: its execution's key and the execution's sequence (corrections of one
 * execution share the key).
 */
public class TradeKey
{
  private final String m_id;
  private final int m_seq;

  public TradeKey(String id, int seq)
  {
    m_id = id;
    m_seq = seq;
  }

  public String getId() { return m_id; }

  public int getSequence() { return m_seq; }

  public boolean equals(Object o)
  {
    return o instanceof TradeKey && java.util.Objects.equals(m_id, ((TradeKey) o).m_id) && m_seq == ((TradeKey) o).m_seq;
  }

  public int hashCode() { return java.util.Objects.hashCode(m_id) * 31 + m_seq; }

  public String toString() { return m_id + "/" + m_seq; }
}
