package feature.slb;

/**
 * Which of the session's contracts may be borrowed for short sales: the shortable contracts of the contract cache, taken when loaded.
 */
public class SlbAvailabilityModel
{
  private volatile java.util.List<jclient.Record> m_available;

  /** Whether the availability was loaded. */
  public boolean isAvailable() { return m_available != null; }

  /** Takes the shortable contracts the session knows now. */
  public void load()
  {
    java.util.List<jclient.Record> list = new java.util.ArrayList<jclient.Record>();
    for (jclient.Record r : jclient.ClientConfig.getInstance().getContractCache().getRecords())
      if (r.isShortable())
        list.add(r);
    m_available = list;
  }

  /** The contracts that may be borrowed; empty before load. */
  public java.util.List<jclient.Record> getAvailable() { return m_available == null ? java.util.Collections.<jclient.Record>emptyList() : m_available; }
}
