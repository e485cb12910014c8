package rallero;

import jccp.MarketDataType;

/**
 * The market data of one tag: who receives it, the data type it was stored as (DELAYED_TOP for a
 * delayed request) and the type its tick type subscribes.
 */
public class Subscription
{
  private final DataRecipient m_recipient;
  private final MarketDataType m_dataType;
  private final MarketDataType m_subscribedType;

  public Subscription(DataRecipient recipient, MarketDataType dataType, MarketDataType subscribedType)
  {
    m_recipient = recipient;
    m_dataType = dataType;
    m_subscribedType = subscribedType;
  }

  public DataRecipient getRecipient() { return m_recipient; }

  public MarketDataType getDataType() { return m_dataType; }

  public boolean isDelayed() { return m_dataType == MarketDataType.DELAYED_TOP; }

  public String toString() { return m_dataType + "/" + m_subscribedType + " -> " + m_recipient; }
}
