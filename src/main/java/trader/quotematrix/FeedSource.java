package trader.quotematrix;

import jclient.ArTickerEntry;

/**
 * A topic request of a column loader; reports to the loader when its answer is in or has failed.
 * A failed request gives no rows.
 */
public class FeedSource implements TopicRequestHolder
{
  private final MetaColumnLoader m_owner;
  private final String m_requestId;
  private final int m_maxCount;
  private ArTickerEntry m_data;
  private boolean m_done;

  FeedSource(MetaColumnLoader owner, String requestId, int maxCount)
  {
    m_owner = owner;
    m_requestId = requestId;
    m_maxCount = maxCount;
  }

  public String getRequestId() { return m_requestId; }

  public int getMaxCount() { return m_maxCount; }

  public ArTickerEntry getData() { return m_data; }

  /** The latest answer replaces the earlier one; the first one completes the request. */
  public void setData(ArTickerEntry data)
  {
    m_data = data;
    complete();
  }

  public void onFailed()
  {
    complete();
  }

  boolean isDone() { return m_done; }

  private void complete()
  {
    boolean first;
    synchronized (this)
    {
      first = !m_done;
      m_done = true;
    }
    if (first)
      m_owner.onSourceDone();
  }
}
