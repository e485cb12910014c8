package trader.common.data;

/**
 * A request of data for a subscriber of record prices.
 */
public class DataRequest
{
  private final RecordSubscriber m_subscriber;
  private final boolean m_ok;

  public DataRequest(RecordSubscriber subscriber, boolean ok)
  {
    m_subscriber = subscriber;
    m_ok = ok;
  }

  public String toString() { return "DataRequest for " + m_subscriber + (m_ok ? " ok" : ""); }
}
