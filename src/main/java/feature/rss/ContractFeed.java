package feature.rss;

/**
 * The news of a set of contracts; DEFAULT_HANDLER is the feed of a page without contracts.
 */
public class ContractFeed implements jtable.basic.RowSource {
  private final java.util.List<NewsSource> m_sources = new java.util.concurrent.CopyOnWriteArrayList<NewsSource>();
  private final java.util.List<NewsItem> m_items = new java.util.concurrent.CopyOnWriteArrayList<NewsItem>();
  private final java.util.List<jclient.Record> m_contracts = new java.util.concurrent.CopyOnWriteArrayList<jclient.Record>();
  private volatile FeedListener m_listener;

  /** The news sources that the feed reads. */
  public java.util.List<NewsSource> getSources() { return m_sources; }

  public void addSource(NewsSource source) { m_sources.add(source); }

  /** The contracts whose news the feed carries. */
  public java.util.List<jclient.Record> getContracts() { return m_contracts; }

  public void addContract(jclient.Record contract) { m_contracts.add(contract); }

  /** The listener hears when the feed's items change; one at a time. */
  public void setListener(FeedListener listener) { m_listener = listener; }

  /** The feed's news items, newest last. */
  public java.util.List getRows() { return m_items; }

  public int size() { return m_items.size(); }

  /** Adds news items; the listener hears of it. */
  public void addItems(java.util.Collection<? extends NewsItem> items) {
    m_items.addAll(items);
    FeedListener listener = m_listener;
    if (listener != null)
      listener.onChanged();
  }

  /** Puts into the set the feed's contracts whose symbol is one of the tickers. */
  public void resolve(java.util.Collection tickers, java.util.Set contracts) {
    for (jclient.Record contract : m_contracts) {
      if (tickers.contains(contract.getSymbol()))
        contracts.add(contract);
    }
  }
}
