package trader.quotematrix;

import java.util.ArrayList;
import java.util.List;

import jclient.ArTickerEntry;

/**
 * Loads one quote matrix column from its topic requests; the rows of the answers follow each
 * other in the order the topics were added. Tells the matrix loader when all have answered.
 */
public class MetaColumnLoader
{
  private final List<FeedSource> m_sources = new ArrayList<FeedSource>();
  private QuoteMatrixLoader m_loader;
  private MetaColumnContent m_metaColumn;
  private boolean m_finished;

  /** Adds a topic request whose answer gives at most maxCount topic rows. */
  protected void addTopic(String requestId, int maxCount)
  {
    m_sources.add(new FeedSource(this, requestId, maxCount));
  }

  public void attach(QuoteMatrixLoader loader)
  {
    m_loader = loader;
  }

  /** Subscribes every topic; a column without topics is finished at once. */
  public void load()
  {
    if (m_sources.isEmpty())
    {
      finish();
      return;
    }
    for (FeedSource source : m_sources)
      QuoteMatrixLoader.getRequestHandler(m_loader).subscribe(source.getRequestId(), m_loader.createFeed(source));
  }

  /** The loaded column; null until every topic has answered or failed. */
  public MetaColumnContent getMetaColumn()
  {
    return m_metaColumn;
  }

  void onSourceDone()
  {
    synchronized (this)
    {
      for (FeedSource source : m_sources)
      {
        if (!source.isDone())
          return;
      }
    }
    finish();
  }

  private void finish()
  {
    synchronized (this)
    {
      if (m_finished)
        return;
      m_finished = true;
      ArTickerEntry rows = new ArTickerEntry();
      for (FeedSource source : m_sources)
      {
        if (source.getData() != null)
          rows.addAll(source.getData());
      }
      m_metaColumn = new MetaColumnContent();
      m_metaColumn.setEntry(rows);
    }
    m_loader.finishLoading();
  }
}
